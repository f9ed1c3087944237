package numbermenu;

/**
 * Implemented by the Hilt fragment component, which injects the number switcher sheet.
 */
public interface ChangeNumberMenuInjector {
  /**
   * Fills the sheet's injected fields; injectMembers calls it at most once per instance.
   */
  void injectChangeNumberMenuEntry(ChangeNumberMenuFragment changeNumberMenuFragment);
}
