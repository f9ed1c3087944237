/*
 * Supplies the SelectAreaViewModel key as its fully qualified class name, with Dagger's null check
 * on the result.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class SelectAreaViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SelectAreaViewModelName.viewModelName());
  }
}
