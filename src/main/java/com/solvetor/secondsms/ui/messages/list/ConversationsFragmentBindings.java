package com.solvetor.secondsms.ui.messages.list;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill ConversationsFragment fields.
 */
public final class ConversationsFragmentBindings {
  public static void injectNavigator(ConversationsFragment instance, Navigator navigator) {
    instance.goTo = navigator;
  }
}
