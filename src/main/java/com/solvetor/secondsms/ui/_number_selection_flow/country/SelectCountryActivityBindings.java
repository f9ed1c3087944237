/*
 * Static setters that write injected dependencies into SelectCountryActivity's fields; the
 * navigator goes into the field named goTo.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country;

import phone.PhoneNumberKit;

import navigation.Navigator;

public final class SelectCountryActivityBindings {
  public static void setNavigator(SelectCountryActivity activity, Navigator navigator) {
    activity.goTo = navigator;
  }

  /**
   * Stores the PhoneNumberKit in the field named phoneNumberKit.
   */
  public static void setPhoneNumberKit(SelectCountryActivity activity, PhoneNumberKit phoneNumberKit) {
    activity.phoneNumberKit = phoneNumberKit;
  }
}
