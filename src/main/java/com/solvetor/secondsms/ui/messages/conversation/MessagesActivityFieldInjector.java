package com.solvetor.secondsms.ui.messages.conversation;

import phone.PhoneNumberKit;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill MessagesActivity fields.
 */
public final class MessagesActivityFieldInjector {
  public static void setNavigator(MessagesActivity instance, Navigator navigator) {
    instance.goTo = navigator;
  }

  /**
   * Each field has its own setter, and both goTo and phoneNumberKit must stay visible within this
   * package.
   */
  public static void setPhoneNumberKit(MessagesActivity instance, PhoneNumberKit phoneNumberKit) {
    instance.phoneNumberKit = phoneNumberKit;
  }
}
