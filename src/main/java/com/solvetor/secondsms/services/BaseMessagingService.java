/*
 * Hilt base of the messaging service. onCreate injects fields before the superclass's onCreate
 * runs, so they are ready for any later callback. The component manager is created lazily and only
 * once. generatedComponent reads it, and inject casts the result to the service component to fill
 * the subclass's fields.
 */
package com.solvetor.secondsms.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyFirebaseMessagingService: holds the service component and injects the service
 * before its own onCreate runs.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * volatile, together with the lock, makes the double-checked creation in componentManager
   * publish a fully built manager to every thread.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even if inject is called again.
   */
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Runs before super.onCreate, so injected fields exist by the time base-class creation code
    // runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MessagingServiceComponent) generatedComponent()).injectService((MyFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }
}
