package com.solvetor.secondsms.ui.splash;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill StartActivity's fields.
 */
public final class StartActivityBindings {
  public static void setNavigator(StartActivity instance, Navigator value) {
    instance.goTo = value;
  }
}
