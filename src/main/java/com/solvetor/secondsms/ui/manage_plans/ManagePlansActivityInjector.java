/*
 * Lets the Hilt activity component fill a ManagePlansActivity's injected fields.
 */
package com.solvetor.secondsms.ui.manage_plans;

public interface ManagePlansActivityInjector {
  void injectManagePlans(ManagePlansActivity managePlansActivity);
}
