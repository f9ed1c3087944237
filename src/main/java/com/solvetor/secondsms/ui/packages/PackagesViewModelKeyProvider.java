/*
 * Gives the packages view model's class name as a key; a null name makes checkNotNullFromProvides
 * throw.
 */
package com.solvetor.secondsms.ui.packages;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class PackagesViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(PackagesViewModelName.getViewModelClassName());
  }
}
