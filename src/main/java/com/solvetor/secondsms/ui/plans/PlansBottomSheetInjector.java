package com.solvetor.secondsms.ui.plans;

/**
 * Implemented by the Hilt component, which fills the pick-another-number sheet's fields.
 */
public interface PlansBottomSheetInjector {
  void injectPlansBottomSheet(PickAnotherNumberSheet pickAnotherNumberSheet);
}
