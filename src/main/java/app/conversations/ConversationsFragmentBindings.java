package app.conversations;

import com.solvetor.secondsms.ui.messages.list.ConversationsFragment;
import navigation.Navigator;

/**
 * Static setters that the injector uses to fill ConversationsFragment's fields.
 */
public final class ConversationsFragmentBindings {
  /**
   * Assigns goTo directly, so goTo must stay public while ConversationsFragment is in another
   * package.
   */
  public static void injectNavigator(ConversationsFragment instance, Navigator value) {
    instance.goTo = value;
  }
}
