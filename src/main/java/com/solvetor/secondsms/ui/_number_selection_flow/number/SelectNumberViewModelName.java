/*
 * Holds the fully qualified class name that keys SelectNumberViewModel.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number;

public final class SelectNumberViewModelName {
  public static String viewModelName() {
    return "com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberViewModel";
  }
}
