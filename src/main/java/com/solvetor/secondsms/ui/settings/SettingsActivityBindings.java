package com.solvetor.secondsms.ui.settings;

import phone.PhoneNumberKit;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill SettingsActivity fields.
 */
public final class SettingsActivityBindings {
  public static void setNavigator(SettingsActivity instance, Navigator navigator) {
    instance.goTo = navigator;
  }

  /**
   * Both setters assign fields directly, so goTo and phoneNumberKit must stay visible within this
   * package.
   */
  public static void setPhoneNumberKit(SettingsActivity instance, PhoneNumberKit phoneNumberKit) {
    instance.phoneNumberKit = phoneNumberKit;
  }
}
