package com.solvetor.secondsms.ui.messages.create;

/**
 * Implemented by the Hilt activity component, which fills the activity's fields.
 */
public interface CreateMessageActivityInjector {
  /**
   * The activity base casts its component to this type and calls this method once per instance.
   */
  void injectCreateMessage(CreateMessageActivity createMessageActivity);
}
