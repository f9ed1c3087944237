package com.solvetor.secondsms.ui.messages.list;

/**
 * Implemented by the Hilt fragment component, which fills the conversations fragment's fields.
 */
public interface MessagesListFragmentInjector {
  /**
   * The method name differs from the base class name, and the cast in injectMembers depends on
   * this exact signature.
   */
  void injectConversationsEntry(ConversationsFragment conversationsFragment);
}
