/*
 * Declares the single call the component uses to fill a MediaActivity's members.
 */
package com.solvetor.secondsms.ui.messages.media;

public interface MediaActivityInjector {
  void injectMediaActivity(MediaActivity mediaActivity);
}
