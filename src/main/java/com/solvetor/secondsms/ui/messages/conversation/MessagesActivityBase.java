/*
 * Fills the conversation screen's fields from its Hilt activity component, at most once per
 * instance. The constructor registers a context-available listener, so injection waits until the
 * activity has a context instead of running while the object is still being built.
 */
package com.solvetor.secondsms.ui.messages.conversation;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvetor.secondsms.ui._base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MessagesActivityBase extends BaseActivity {
  private boolean injected = false;

  MessagesActivityBase() {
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
      // Set before the call, so later calls skip injection.
      injected = true;
      ((MessagesActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessages((MessagesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
