/*
 * Returns the plans view model's fully qualified class name as a constant.
 */
package com.solvetor.secondsms.ui.plans;

public final class PlansViewModelName {
  public static String getViewModelClassName() {
    return "com.solvetor.secondsms.ui.plans.PlansViewModel";
  }
}
