package com.solvetor.secondsms.ui.plans;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class PlansViewModelBinding implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // Fails with an error if the key came back null.
    return Preconditions.checkNotNullFromProvides(PlansViewModelName.getViewModelClassName());
  }
}
