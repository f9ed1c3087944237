/*
 * Maps the three entry points that Hilt's runtime looks up on the application component onto
 * abstract methods a concrete subclass implements; each override returns that method's result
 * unchanged. Builders for activity-retained and service components are both obtained here, and the
 * FragmentGetContextFix flag set comes from emptyBooleanSet.
 */
package app.injection;

import com.solvetor.secondsms.AndroidApp;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * The root component as the Hilt runtime sees it: its entry points are answered by the members
 * AppComponent implements.
 */
public abstract class AppComponentBase implements GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  /**
   * No override in this class forwards to injectApp; callers use this name directly.
   */
  public abstract void injectApp(AndroidApp app);

  public abstract Set<Boolean> emptyBooleanSet();

  public abstract ActivityRetainedComponentBuilder newActivityRetainedComponentBuilder();

  public abstract ServiceComponentBuilder newServiceComponentBuilder();

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return emptyBooleanSet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return newActivityRetainedComponentBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return newServiceComponentBuilder();
  }
}
