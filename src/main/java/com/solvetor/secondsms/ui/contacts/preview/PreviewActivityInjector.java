package com.solvetor.secondsms.ui.contacts.preview;

/**
 * Implemented by the Hilt activity component, which fills the activity's fields.
 */
public interface PreviewActivityInjector {
  /**
   * Called once per activity instance from PreviewActivityBase.injectActivity.
   */
  void injectPreviewContact(PreviewContactActivity previewContactActivity);
}
