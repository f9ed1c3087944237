/*
 * Declares the one call the component uses to fill a PackagesActivity's members.
 */
package com.solvetor.secondsms.ui.packages;

public interface PackagesActivityInjector {
  void injectPackagesActivity(PackagesActivity packagesActivity);
}
