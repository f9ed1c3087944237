/*
 * Static setter that stores the injected navigator in EditContactActivity's goTo field.
 */
package com.solvetor.secondsms.ui.contacts.edit;

import navigation.Navigator;

public final class EditContactActivityBindings {
  public static void setNavigator(EditContactActivity activity, Navigator navigator) {
    activity.goTo = navigator;
  }
}
