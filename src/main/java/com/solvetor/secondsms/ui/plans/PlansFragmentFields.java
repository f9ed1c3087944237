/*
 * Static setters through which injection fills a PlansFragment's navigator (goTo) and phone number
 * kit; each one just assigns its argument.
 */
package com.solvetor.secondsms.ui.plans;

import navigation.Navigator;

import phone.PhoneNumberKit;

public final class PlansFragmentFields {
  public static void injectNavigator(PlansFragment instance, Navigator goTo) {
    instance.goTo = goTo;
  }

  public static void injectPhoneNumberKit(PlansFragment instance, PhoneNumberKit phoneNumberKit) {
    instance.phoneNumberKit = phoneNumberKit;
  }
}
