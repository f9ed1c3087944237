/*
 * Static setter that stores the injected navigator in BannedUserActivity's navigator field.
 */
package com.solvetor.secondsms.ui.banned_user;

import navigation.Navigator;

public final class BannedUserActivityBindings {
  public static void setNavigator(BannedUserActivity activity, Navigator navigator) {
    activity.navigator = navigator;
  }
}
