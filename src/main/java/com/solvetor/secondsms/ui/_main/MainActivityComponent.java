/*
 * Declares the member-injection entry point that fills a MainActivity's injected fields.
 */
package com.solvetor.secondsms.ui._main;

public interface MainActivityComponent {
  public void inject(MainActivity activity);
}
