package com.solvetor.secondsms.ui.multiline.change_number;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class ChangeNumberViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.multiline.change_number.ChangeNumberViewModel");
  }
}
