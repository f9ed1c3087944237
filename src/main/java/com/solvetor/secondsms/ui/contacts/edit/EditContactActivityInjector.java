/*
 * Base class for EditContactActivity that injects its dependencies when a context first becomes
 * available. It casts itself to a generated component manager and passes itself to
 * EditContactComponent's inject method.
 */
package com.solvetor.secondsms.ui.contacts.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solvetor.secondsms.ui._base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EditContactActivityInjector extends BaseActivity {
  private boolean injected = false;
  EditContactActivityInjector() {
    // Registered in the constructor so the listener is in place before any context is delivered.
    registerInjector();
  }

  // Runs member injection once a context is available.
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag keeps injection to one run per instance, even across repeated calls.
    if (!injected) {
      injected = true;
      ((EditContactComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).inject(((EditContactActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
