package com.solvetor.secondsms.ui.plans;

import phone.PhoneNumberKit;

public final class PlansActivityFields {
  /**
   * Sets the activity's phone number field during injection.
   */
  public static void injectActivityDependency(PlansActivity instance,
      PhoneNumberKit activityDependency) {
    instance.phoneNumberKit = activityDependency;
  }
}
