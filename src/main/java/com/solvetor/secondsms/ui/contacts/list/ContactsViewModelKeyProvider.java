package com.solvetor.secondsms.ui.contacts.list;

import dagger.internal.Preconditions;

public final class ContactsViewModelKeyProvider {
  /**
   * Key of the view model in the Hilt view model map: its fully qualified class name.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.contacts.list.ContactsViewModel");
  }
}
