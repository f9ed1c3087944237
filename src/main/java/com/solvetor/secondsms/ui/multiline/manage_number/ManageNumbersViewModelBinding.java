package com.solvetor.secondsms.ui.multiline.manage_number;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class ManageNumbersViewModelBinding implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    // Fails with an error if the key came back null.
    return Preconditions.checkNotNullFromProvides(ManageNumbersViewModelName.getViewModelClassName());
  }
}
