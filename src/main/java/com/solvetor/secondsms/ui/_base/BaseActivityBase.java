/*
 * Hilt base for activities. The constructor registers a listener that calls inject once the
 * activity has a context, during creation. componentManager lazily builds one
 * ActivityComponentManager, which generatedComponent reads. The default view-model factory is
 * wrapped so view models the component knows about come from it, while other view models fall back
 * to the superclass factory.
 */
package com.solvetor.secondsms.ui._base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of BaseActivity: holds the activity component and the Hilt view-model factory, and
 * injects once a context is available.
 */
public abstract class BaseActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile plus the lock make the double-checked creation below hand every thread the same,
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected BaseActivityBase() {
    super();
    // Waiting for a context, instead of injecting in the constructor, puts injection at a point
    // where the component can be built from the activity.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Subclasses may override this to supply a different manager; it is called at most once per
   * instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Subclasses with injected members override this or injectActivity. */
  protected void inject() {
    injectActivity();
  }

  /** BaseActivity itself has no injected members. */
  protected void injectActivity() {
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models the component does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
