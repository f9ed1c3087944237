package com.solvetor.secondsms.ui.plans;

import phone.PhoneNumberKit;

public final class PlansActivityFields {
  /**
   * Sets the activity's phone number kit field during injection.
   */
  public static void injectPhoneNumberKit(PlansActivity instance,
      PhoneNumberKit phoneNumberKit) {
    instance.phoneNumberKit = phoneNumberKit;
  }
}
