/*
 * Sets the pick-another-number sheet's goTo field to the given navigator.
 */
package com.solvetor.secondsms.ui.plans;

import navigation.Navigator;

public final class PlansBottomSheetFields {
  public static void injectNavigator(PickAnotherNumberSheet instance, Navigator navigator) {
    instance.goTo = navigator;
  }
}
