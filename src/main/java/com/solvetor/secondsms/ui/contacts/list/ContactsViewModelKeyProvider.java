/*
 * Returns the contacts view model's fully qualified class name as a key string.
 * checkNotNullFromProvides throws only on null, which this literal never is.
 */
package com.solvetor.secondsms.ui.contacts.list;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class ContactsViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.contacts.list.ContactsViewModel");
  }
}
