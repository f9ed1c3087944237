package com.solvetor.secondsms.services;

/**
 * Implemented by the Hilt service component, which fills the messaging service's fields.
 */
public interface MessagingServiceComponent {
  /**
   * Called from BaseMessagingService.inject, at most once per service instance.
   */
  void injectService(MyFirebaseMessagingService service);
}
