package com.solvetor.secondsms.ui.splash;

/**
 * Implemented by the Hilt activity component, which fills the activity's fields.
 */
public interface StartActivityInjector {
  /**
   * The activity base casts its component to this type and calls this method once per instance.
   */
  void injectStart(StartActivity startActivity);
}
