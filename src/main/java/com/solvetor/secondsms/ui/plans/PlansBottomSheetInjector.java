package com.solvetor.secondsms.ui.plans;

/**
 * Implemented by the Hilt component, which fills the confirmation sheet's fields.
 */
public interface PlansBottomSheetInjector {
  void injectPlansBottomSheet(PurchaseConfirmationSheet confirmationSheet);
}
