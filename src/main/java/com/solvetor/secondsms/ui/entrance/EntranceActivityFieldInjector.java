package com.solvetor.secondsms.ui.entrance;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill EntranceActivity fields.
 */
public final class EntranceActivityFieldInjector {
  /**
   * This assigns goTo directly, so the field must not be private in EntranceActivity.
   */
  public static void setNavigator(EntranceActivity instance, Navigator navigator) {
    instance.goTo = navigator;
  }
}
