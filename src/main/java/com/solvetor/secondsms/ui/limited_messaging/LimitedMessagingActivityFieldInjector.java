package com.solvetor.secondsms.ui.limited_messaging;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill LimitedMessagingActivity fields.
 */
public final class LimitedMessagingActivityFieldInjector {
  /**
   * This assigns goTo directly, so the field must not be private in LimitedMessagingActivity.
   */
  public static void setNavigator(LimitedMessagingActivity instance, Navigator navigator) {
    instance.goTo = navigator;
  }
}
