/*
 * Injects a MediaActivity's members from its Hilt component once, when the activity first receives
 * a context during creation, so subclass code after that point can use them.
 */
package com.solvetor.secondsms.ui.messages.media;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvetor.secondsms.ui._base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MediaActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor means the listener exists before the context becomes available.
   */
  MediaActivityBase() {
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
    // The flag turns repeated calls into no-ops.
    if (!injected) {
      injected = true;
      ((MediaActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMediaActivity((MediaActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
