package com.solvetor.secondsms.ui.contacts.list;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill ContactsFragment fields.
 */
public final class ContactsFragmentBindings {
  public static void injectNavigator(ContactsFragment instance, Navigator navigator) {
    // This writes the field directly, so goTo must stay reachable from this package.
    instance.goTo = navigator;
  }
}
