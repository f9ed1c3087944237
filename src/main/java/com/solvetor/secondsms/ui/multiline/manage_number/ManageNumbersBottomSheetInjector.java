/*
 * Declares the call the component uses to fill a ManageNumberBottomSheet's members.
 */
package com.solvetor.secondsms.ui.multiline.manage_number;

public interface ManageNumbersBottomSheetInjector {
  void injectManageNumbersBottomSheet(ManageNumberBottomSheet manageNumberBottomSheet);
}
