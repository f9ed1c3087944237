/*
 * Supplies the SelectNumberViewModel key as its fully qualified class name, passed through
 * Dagger's check that a provided value is not null.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class SelectNumberViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SelectNumberViewModelName.viewModelName());
  }
}
