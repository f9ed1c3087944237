package com.solvetor.secondsms.ui.manage_plans;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill ManagePlansActivity fields.
 */
public final class ManagePlansActivityFieldInjector {
  /**
   * This assigns goTo directly, so the field must not be private in ManagePlansActivity.
   */
  public static void setNavigator(ManagePlansActivity instance, Navigator navigator) {
    instance.goTo = navigator;
  }
}
