package com.solvetor.secondsms.ui.multiline.manage_number;

import phone.PhoneNumberKit;

public final class ManageNumbersBottomSheetFields {
  /**
   * Sets the sheet's phone number kit field; it must run before the sheet reads that field.
   */
  public static void injectPhoneNumberKit(ManageNumberBottomSheet instance, PhoneNumberKit phoneNumberKit) {
    instance.phoneNumberKit = phoneNumberKit;
  }
}
