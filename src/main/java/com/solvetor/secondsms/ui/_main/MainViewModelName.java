/*
 * Holds the fully qualified class name used as MainViewModel's key.
 */
package com.solvetor.secondsms.ui._main;

public final class MainViewModelName {
  public static String viewModelName() {
    return "com.solvetor.secondsms.ui._main.MainViewModel";
  }
}
