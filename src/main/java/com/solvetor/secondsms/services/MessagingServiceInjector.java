package com.solvetor.secondsms.services;

/**
 * Static setter that the service component uses to fill MyFirebaseMessagingService's repository.
 */
public final class MessagingServiceInjector {
  public static void injectDependency(MyFirebaseMessagingService instance, ContactRepository repository) {
    instance.repository = repository;
  }
}
