/*
 * Returns the packages view model's fully qualified class name, unchanged on every call.
 */
package com.solvetor.secondsms.ui.packages;

public final class PackagesViewModelName {
  public static String getViewModelClassName() {
    return "com.solvetor.secondsms.ui.packages.PackagesViewModel";
  }
}
