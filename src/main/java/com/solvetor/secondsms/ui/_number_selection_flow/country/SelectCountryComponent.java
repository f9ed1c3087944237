/*
 * Declares how the generated component fills a SelectCountryActivity's injected fields.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country;

public interface SelectCountryComponent {
  public void inject(SelectCountryActivity activity);
}
