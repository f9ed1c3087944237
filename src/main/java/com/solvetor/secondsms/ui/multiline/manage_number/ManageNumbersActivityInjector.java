/*
 * Declares the one call the component uses to fill a ManageNumbersActivity's members.
 */
package com.solvetor.secondsms.ui.multiline.manage_number;

public interface ManageNumbersActivityInjector {
  void injectManageNumbersActivity(ManageNumbersActivity manageNumbersActivity);
}
