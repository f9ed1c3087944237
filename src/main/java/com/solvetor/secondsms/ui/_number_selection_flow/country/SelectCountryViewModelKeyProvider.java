package com.solvetor.secondsms.ui._number_selection_flow.country;

import keys.ClassNameHelper;

import provider.ViewModelKeyProvider;

public final class SelectCountryViewModelKeyProvider implements ViewModelKeyProvider {
  /**
   * Key for the country view model, derived from its class name string.
   */
  public static String viewModelKey() {
    return ClassNameHelper.keyFor(SelectCountryViewModelName.viewModelName());
  }
}
