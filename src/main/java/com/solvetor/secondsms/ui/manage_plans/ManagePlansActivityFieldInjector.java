package com.solvetor.secondsms.ui.manage_plans;

import navigation.Navigator;

/**
 * Static setter that the injector uses to fill the navigator field of ManagePlansActivity.
 */
public final class ManagePlansActivityFieldInjector {
  public static void setNavigator(ManagePlansActivity activity, Navigator navigator) {
    activity.goTo = navigator;
  }
}
