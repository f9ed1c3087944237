package com.solvetor.secondsms.ui.messages.list;

import dagger.internal.Preconditions;

import provider.ViewModelKeyProvider;

public final class ConversationsViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.messages.list.ConversationsViewModel");
  }
}
