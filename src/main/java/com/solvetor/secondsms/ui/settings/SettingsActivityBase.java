/*
 * Fills the settings activity's fields from its Hilt activity component, at most once per
 * instance. The constructor registers a context-available listener, so injection runs when the
 * activity first gets a context rather than inside the constructor.
 */
package com.solvetor.secondsms.ui.settings;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvetor.secondsms.ui._base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsActivityBase extends BaseActivity {
  private boolean injected = false;

  SettingsActivityBase() {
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
      // Set before the call, so later calls return without injecting.
      injected = true;
      ((SettingsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettings((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
