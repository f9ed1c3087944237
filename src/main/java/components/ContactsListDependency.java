package components;

import com.solvetor.secondsms.ui.contacts.list.ContactsFragment;

/**
 * Injection target for ContactsFragment; the fragment component is cast to this type.
 */
public interface ContactsListDependency {
  /**
   * The fragment passed in has its injected fields set in place, and nothing is returned.
   */
  public void inject(ContactsFragment fragment);
}
