package injection;

import android.app.Application;

import app.injection.AppComponent;
import app.injection.AppComponentBase;

import com.solvetor.secondsms.AndroidApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Owns the app's root component. Hilt's activity, fragment and service managers find the graph
 * through this application, so every screen depends on it being the Application class.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Keeps injectApp from injecting twice if a subclass calls it again.
   */
  private boolean injected = false;

  /**
   * The manager builds the root component lazily on first use, once per process.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself is the component's context, so injected application contexts are
      // this app.
      return AppComponent.builder().setAppModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects before the subclass body runs, so the graph exists before any activity starts.
    injectApp();
    super.onCreate();
  }

  protected void injectApp() {
    // The cast requires the running application to be AndroidApp; another subclass throws
    // ClassCastException here.
    if (!injected) {
      injected = true;
      ((AppComponentBase) generatedComponent()).injectApp((AndroidApp) UnsafeCasts.unsafeCast(this));
    }
  }
}
