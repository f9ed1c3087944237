/*
 * Fills the entrance activity's fields from its Hilt activity component, at most once per
 * instance. The constructor registers a context-available listener, so injection runs when the
 * activity first gets a context rather than inside the constructor.
 */
package com.solvetor.secondsms.ui.entrance;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvetor.secondsms.ui._base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EntranceActivityBase extends BaseActivity {
  private boolean injected = false;

  EntranceActivityBase() {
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
      // Set before the component call, so any later call returns without injecting again.
      injected = true;
      ((EntranceActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEntrance((EntranceActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
