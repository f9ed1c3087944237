/*
 * Declares how the generated component fills a BannedUserActivity's injected fields.
 */
package com.solvetor.secondsms.ui.banned_user;

public interface BannedUserComponent {

  public void inject(BannedUserActivity activity);
}
