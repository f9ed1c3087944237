/*
 * Lets ActivityComponentManager get a builder for an activity's component from this retained
 * component. activityComponentBuilder, the method its entry point declares, returns
 * newActivityComponentBuilder's result unchanged, and a concrete subclass supplies that builder.
 */
package app.injection;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component as the Hilt runtime sees it. getActivityRetainedLifecycle keeps
 * the library's own name.
 */
public abstract class ActivityRetainedComponentBase implements GeneratedComponent, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  public abstract ActivityComponentBuilder newActivityComponentBuilder();

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return newActivityComponentBuilder();
  }
}
