/*
 * Holds the fully qualified class name used as the key for SelectCountryViewModel.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country;

public final class SelectCountryViewModelName {
  public static String viewModelName() {
    return "com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryViewModel";
  }
}
