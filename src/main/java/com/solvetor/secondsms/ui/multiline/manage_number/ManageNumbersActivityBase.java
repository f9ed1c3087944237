/*
 * Fills a ManageNumbersActivity's injected members from its Hilt component once, triggered by a
 * context-available listener that the constructor registers before the activity is created.
 */
package com.solvetor.secondsms.ui.multiline.manage_number;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvetor.secondsms.ui._base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManageNumbersActivityBase extends BaseActivity {
  /**
   * Set on the first injection so a second call to injectActivity does nothing.
   */
  private boolean injected = false;

  ManageNumbersActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected) {
      // The casts require this object to be a ManageNumbersActivity whose class implements
      // GeneratedComponentManager.
      injected = true;
      ((ManageNumbersActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectManageNumbersActivity((ManageNumbersActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
