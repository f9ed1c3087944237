/*
 * Declares how the generated component fills an EditContactActivity's injected fields.
 */
package com.solvetor.secondsms.ui.contacts.edit;

public interface EditContactComponent {
  public void inject(EditContactActivity activity);
}
