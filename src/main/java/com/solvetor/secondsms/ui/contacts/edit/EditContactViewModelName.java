/*
 * Holds the fully qualified class name that keys EditContactViewModel.
 */
package com.solvetor.secondsms.ui.contacts.edit;

public final class EditContactViewModelName {
  public static String viewModelName() {
    return "com.solvetor.secondsms.ui.contacts.edit.EditContactViewModel";
  }
}
