/*
 * Holds the fully qualified class name that keys SelectAreaViewModel.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area;

public final class SelectAreaViewModelName {
  public static String viewModelName() {
    return "com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaViewModel";
  }
}
