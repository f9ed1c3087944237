/*
 * Declares how the generated component fills a SelectNumberActivity's injected fields.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number;

public interface SelectNumberComponent {

  public void inject(SelectNumberActivity activity);
}
