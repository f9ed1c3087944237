package com.solvetor.secondsms.ui.limited_messaging;

/**
 * Implemented by the Hilt activity component, which fills the activity's fields.
 */
public interface LimitedMessagingActivityInjector {
  /**
   * The activity base casts its component to this type and calls this method once per instance.
   */
  void injectLimitedMessaging(LimitedMessagingActivity limitedMessagingActivity);
}
