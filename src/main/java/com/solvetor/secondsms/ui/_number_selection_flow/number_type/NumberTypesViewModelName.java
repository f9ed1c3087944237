/*
 * Holds the fully qualified class name used as the key for NumberTypesViewModel.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number_type;

public final class NumberTypesViewModelName {
  public static String viewModelName() {
    return "com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel";
  }
}
