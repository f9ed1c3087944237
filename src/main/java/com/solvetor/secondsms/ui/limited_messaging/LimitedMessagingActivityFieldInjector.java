package com.solvetor.secondsms.ui.limited_messaging;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill LimitedMessagingActivity's fields.
 */
public final class LimitedMessagingActivityFieldInjector {
  public static void setNavigator(LimitedMessagingActivity instance, Navigator value) {
    instance.goTo = value;
  }
}
