package com.solvetor.secondsms.ui.contacts.preview;

import navigation.Navigator;
import phone.PhoneNumberKit;

/**
 * Static setters that the injector uses to fill PreviewContactActivity's fields.
 */
public final class PreviewActivityFieldInjector {
  public static void setNavigator(PreviewContactActivity instance, Navigator value) {
    instance.goTo = value;
  }

  public static void setPhoneNumberKit(PreviewContactActivity instance, PhoneNumberKit value) {
    instance.phoneNumberKit = value;
  }
}
