/*
 * Declares how the generated component fills a NumberTypeActivity's injected fields.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number_type;

public interface NumberTypeComponent {

  public void inject(NumberTypeActivity activity);
}
