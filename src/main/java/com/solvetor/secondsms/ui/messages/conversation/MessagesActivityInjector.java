package com.solvetor.secondsms.ui.messages.conversation;

/**
 * Implemented by the Hilt activity component, which fills the activity's fields.
 */
public interface MessagesActivityInjector {
  /**
   * The activity base casts its component to this type and calls this method once per instance.
   */
  void injectMessages(MessagesActivity messagesActivity);
}
