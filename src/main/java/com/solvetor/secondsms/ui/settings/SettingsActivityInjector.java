package com.solvetor.secondsms.ui.settings;

/**
 * Implemented by the Hilt activity component, which fills the activity's fields.
 */
public interface SettingsActivityInjector {
  /**
   * The activity base casts its component to this type and calls this method once per instance.
   */
  void injectSettings(SettingsActivity settingsActivity);
}
