/*
 * Static setters that write injected dependencies straight into SelectAreaActivity's fields; the
 * navigator lands in the field named goTo, not one named navigator.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area;

import phone.PhoneNumberKit;

import navigation.Navigator;

public final class SelectAreaActivityBindings {
  public static void setNavigator(SelectAreaActivity activity, Navigator navigator) {
    activity.goTo = navigator;
  }

  /**
   * Stores the PhoneNumberKit in the field named phoneNumberKit.
   */
  public static void setPhoneNumberKit(SelectAreaActivity activity, PhoneNumberKit phoneNumberKit) {
    activity.phoneNumberKit = phoneNumberKit;
  }
}
