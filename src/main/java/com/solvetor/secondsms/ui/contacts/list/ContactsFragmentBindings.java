package com.solvetor.secondsms.ui.contacts.list;

import navigation.Navigator;

/**
 * Static setters that the injector uses to fill ContactsFragment's fields.
 */
public final class ContactsFragmentBindings {
  public static void injectNavigator(ContactsFragment instance, Navigator value) {
    instance.goTo = value;
  }
}
