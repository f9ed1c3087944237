package com.solvetor.secondsms.ui.contacts.preview;

import phone.PhoneNumberKit;

/**
 * Static setters that the injector uses to fill PhoneNumberSheet's fields.
 */
public final class PreviewSheetFieldInjector {
  public static void setPhoneNumberKit(PhoneNumberSheet instance, PhoneNumberKit value) {
    instance.phoneNumberKit = value;
  }
}
