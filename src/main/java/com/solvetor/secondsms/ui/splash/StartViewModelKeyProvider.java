/*
 * Returns the start view model's fully qualified class name as a string key, checked non-null by
 * Dagger's Preconditions.
 */
package com.solvetor.secondsms.ui.splash;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class StartViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.splash.StartViewModel");
  }
}
