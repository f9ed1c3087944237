/*
 * Supplies the SelectCountryViewModel key as its fully qualified class name, passed through
 * Dagger's check that a provided value is not null.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class SelectCountryViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SelectCountryViewModelName.viewModelName());
  }
}
