/*
 * Static setter that stores the injected navigator in NumberTypeActivity's goTo field.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number_type;

import navigation.Navigator;

public final class NumberTypeActivityBindings {
  public static void setNavigator(NumberTypeActivity activity, Navigator navigator) {
    activity.goTo = navigator;
  }
}
