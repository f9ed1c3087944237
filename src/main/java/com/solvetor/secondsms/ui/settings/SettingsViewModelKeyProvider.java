/*
 * Returns the settings view model's fully qualified class name as a string key, checked non-null
 * by Dagger's Preconditions.
 */
package com.solvetor.secondsms.ui.settings;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class SettingsViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.settings.SettingsViewModel");
  }
}
