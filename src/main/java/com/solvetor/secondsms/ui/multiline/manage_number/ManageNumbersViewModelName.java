/*
 * Returns the manage-numbers view model's fully qualified class name as a fixed string.
 */
package com.solvetor.secondsms.ui.multiline.manage_number;

public final class ManageNumbersViewModelName {
  public static String getViewModelClassName() {
    return "com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersViewModel";
  }
}
