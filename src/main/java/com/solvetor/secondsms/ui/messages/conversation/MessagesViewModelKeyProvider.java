package com.solvetor.secondsms.ui.messages.conversation;

import dagger.internal.Preconditions;

public final class MessagesViewModelKeyProvider {
  /**
   * Key of the view model in the Hilt view model map: its fully qualified class name.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.messages.conversation.MessagesViewModel");
  }
}
