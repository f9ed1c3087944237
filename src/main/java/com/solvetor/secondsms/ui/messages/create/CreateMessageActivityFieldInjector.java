package com.solvetor.secondsms.ui.messages.create;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill CreateMessageActivity's fields.
 */
public final class CreateMessageActivityFieldInjector {
  public static void setNavigator(CreateMessageActivity instance, Navigator value) {
    instance.goTo = value;
  }
}
