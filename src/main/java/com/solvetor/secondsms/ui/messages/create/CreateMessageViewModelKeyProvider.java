/*
 * Returns the create message view model's fully qualified class name as a string key, checked
 * non-null by Dagger's Preconditions.
 */
package com.solvetor.secondsms.ui.messages.create;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class CreateMessageViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.messages.create.CreateMessageViewModel");
  }
}
