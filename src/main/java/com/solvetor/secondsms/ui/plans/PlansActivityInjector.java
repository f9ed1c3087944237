/*
 * Declares the one call the component uses to fill a PlansActivity's members.
 */
package com.solvetor.secondsms.ui.plans;

public interface PlansActivityInjector {
  void injectPlansActivity(PlansActivity plansActivity);
}
