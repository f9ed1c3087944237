package com.solvetor.secondsms.ui.messages.conversation;

import navigation.Navigator;
import phone.PhoneNumberKit;

/**
 * Static setters that the injector uses to fill MessagesActivity's fields.
 */
public final class MessagesActivityFieldInjector {
  public static void setNavigator(MessagesActivity instance, Navigator value) {
    instance.goTo = value;
  }

  public static void setPhoneNumberKit(MessagesActivity instance, PhoneNumberKit value) {
    instance.phoneNumberKit = value;
  }
}
