package app.conversations;

import dagger.internal.Preconditions;

public final class ConversationsViewModelKeyProvider {
  /**
   * Key of the view model in the Hilt view model map: its fully qualified class name.
   */
  public static String viewModelKey() {
    // Must change whenever ConversationsViewModel's package or class name changes.
    return Preconditions.checkNotNullFromProvides("com.solvetor.secondsms.ui.messages.list.ConversationsViewModel");
  }
}
