/*
 * Supplies the view-model key, the fully qualified MainViewModel name, and fails through Dagger's
 * null check if none comes back.
 */
package com.solvetor.secondsms.ui._main;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class MainViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(MainViewModelName.viewModelName());
  }
}
