package com.solvetor.secondsms.ui.entrance;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill EntranceActivity's fields.
 */
public final class EntranceActivityFieldInjector {
  public static void setNavigator(EntranceActivity instance, Navigator value) {
    instance.goTo = value;
  }
}
