package com.solvetor.secondsms.ui.messages.create;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill CreateMessageActivity fields.
 */
public final class CreateMessageActivityFieldInjector {
  /**
   * This assigns goTo directly, so the field must not be private in CreateMessageActivity.
   */
  public static void setNavigator(CreateMessageActivity instance, Navigator navigator) {
    instance.goTo = navigator;
  }
}
