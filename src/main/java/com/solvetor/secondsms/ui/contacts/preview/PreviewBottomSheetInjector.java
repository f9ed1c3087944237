package com.solvetor.secondsms.ui.contacts.preview;

/**
 * Implemented by the Hilt fragment component, which fills the phone number sheet's fields.
 */
public interface PreviewBottomSheetInjector {
  /**
   * The sheet passed in has its injected fields set in place, and nothing is returned.
   */
  void injectPreviewEntry(PhoneNumberSheet phoneNumberSheet);
}
