/*
 * Supplies the EditContactViewModel key as its fully qualified class name, with Dagger's null
 * check on the result.
 */
package com.solvetor.secondsms.ui.contacts.edit;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class EditContactViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(EditContactViewModelName.viewModelName());
  }
}
