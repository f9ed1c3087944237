/*
 * Returns the preview view model's fully qualified class name as a string key, passed through
 * Dagger's non-null check for provided values.
 */
package com.solvetor.secondsms.ui.contacts.preview;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class PreviewViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.contacts.preview.PreviewViewModel");
  }
}
