package com.solvetor.secondsms.services;

/**
 * Static setter that the injector uses to fill the repository field of MyFirebaseMessagingService.
 */
public final class MessagingServiceInjector {
  public static void injectDependency(MyFirebaseMessagingService instance, ContactRepository repository) {
    // This writes the field directly, so repository must stay reachable from this package.
    instance.repository = repository;
  }
}
