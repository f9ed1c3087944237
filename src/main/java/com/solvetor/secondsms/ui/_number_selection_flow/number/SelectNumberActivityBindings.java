/*
 * Static setters that write injected dependencies into SelectNumberActivity's fields; the
 * navigator is stored in the field named goTo.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number;

import phone.PhoneNumberKit;

import navigation.Navigator;

public final class SelectNumberActivityBindings {
  public static void setNavigator(SelectNumberActivity activity, Navigator navigator) {
    activity.goTo = navigator;
  }

  /**
   * Stores the PhoneNumberKit in the field named phoneNumberKit.
   */
  public static void setPhoneNumberKit(SelectNumberActivity activity, PhoneNumberKit phoneNumberKit) {
    activity.phoneNumberKit = phoneNumberKit;
  }
}
