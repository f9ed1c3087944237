/*
 * Declares the one call the component uses to fill a PlansFragment's members.
 */
package com.solvetor.secondsms.ui.plans;

public interface PlansFragmentInjector {
  void injectPlansFragment(PlansFragment plansFragment);
}
