package com.solvetor.secondsms.ui.plans;

import navigation.Navigator;

public final class PlansBottomSheetFields {
  /**
   * Sets the sheet's navigator field during injection.
   */
  public static void injectBottomSheetDependency(PickAnotherNumberSheet instance, Navigator bottomSheetDependency) {
    instance.goTo = bottomSheetDependency;
  }
}
