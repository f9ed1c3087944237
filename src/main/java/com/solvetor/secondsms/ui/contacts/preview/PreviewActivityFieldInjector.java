package com.solvetor.secondsms.ui.contacts.preview;

import phone.PhoneNumberKit;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill PreviewContactActivity fields.
 */
public final class PreviewActivityFieldInjector {
  public static void setNavigator(PreviewContactActivity instance, Navigator navigator) {
    // Direct field writes, so goTo and phoneNumberKit must stay reachable from this package.
    instance.goTo = navigator;
  }

  public static void setPhoneNumberKit(PreviewContactActivity instance, PhoneNumberKit phoneNumberKit) {
    instance.phoneNumberKit = phoneNumberKit;
  }
}
