package com.solvetor.secondsms.ui.settings;

import navigation.Navigator;
import phone.PhoneNumberKit;

/**
 * Static setters that the injector uses to fill SettingsActivity's fields.
 */
public final class SettingsActivityBindings {
  public static void setNavigator(SettingsActivity instance, Navigator value) {
    instance.goTo = value;
  }

  public static void setPhoneNumberKit(SettingsActivity instance, PhoneNumberKit value) {
    instance.phoneNumberKit = value;
  }
}
