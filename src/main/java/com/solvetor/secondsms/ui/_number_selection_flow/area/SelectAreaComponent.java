/*
 * Declares how the generated component fills a SelectAreaActivity's injected fields.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area;

public interface SelectAreaComponent {

  public void inject(SelectAreaActivity activity);
}
