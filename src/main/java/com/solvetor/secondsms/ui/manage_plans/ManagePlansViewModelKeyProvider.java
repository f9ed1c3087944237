package com.solvetor.secondsms.ui.manage_plans;

public final class ManagePlansViewModelKeyProvider {
  /**
   * Fully qualified class name of the manage plans view model, used as its key.
   */
  public static String viewModelKey() {
    return "com.solvetor.secondsms.ui.manage_plans.ManagePlansViewModel";
  }
}
