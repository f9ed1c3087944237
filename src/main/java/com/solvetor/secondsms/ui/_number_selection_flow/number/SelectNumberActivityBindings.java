package com.solvetor.secondsms.ui._number_selection_flow.number;

import phone.PhoneNumberKit;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill SelectNumberActivity fields.
 */
public final class SelectNumberActivityBindings {
  public static void setNavigator(SelectNumberActivity activity, Navigator navigator) {
    activity.goTo = navigator;
  }

  /**
   * Stores the PhoneNumberKit in the field named factory.
   */
  public static void setFactory(SelectNumberActivity activity, PhoneNumberKit phoneNumberKit) {
    activity.factory = phoneNumberKit;
  }
}
