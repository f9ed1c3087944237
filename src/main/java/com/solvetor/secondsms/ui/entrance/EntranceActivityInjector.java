package com.solvetor.secondsms.ui.entrance;

/**
 * Implemented by the Hilt activity component, which fills the activity's fields.
 */
public interface EntranceActivityInjector {
  /**
   * The activity base casts its component to this type and calls this method once per instance.
   */
  void injectEntrance(EntranceActivity entranceActivity);
}
