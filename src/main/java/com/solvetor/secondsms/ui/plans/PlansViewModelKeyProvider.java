/*
 * Provides the plans view model's class name as a key, throwing if it is null.
 */
package com.solvetor.secondsms.ui.plans;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class PlansViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(PlansViewModelName.getViewModelClassName());
  }
}
