/*
 * Supplies the manage-numbers view model's class name as a key; checkNotNullFromProvides throws if
 * that name is null.
 */
package com.solvetor.secondsms.ui.multiline.manage_number;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class ManageNumbersViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ManageNumbersViewModelName.getViewModelClassName());
  }
}
