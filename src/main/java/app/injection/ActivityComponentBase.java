/*
 * Maps the methods that Hilt's runtime and the screens' injector interfaces call onto abstract
 * methods with distinct names, which a concrete subclass implements. Each override holds no logic
 * and passes its argument or result straight through to one abstract method. Distinct names are
 * needed because the per-screen component interfaces all declare an overloaded inject that only
 * its parameter type tells apart. To add a screen, declare an abstract method here. If its
 * interface names a different method, also add an override that forwards to it.
 */
package app.injection;

import com.solvetor.secondsms.ui._base.BaseActivity;
import com.solvetor.secondsms.ui._main.MainActivity;
import com.solvetor.secondsms.ui._main.MainActivityComponent;
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaActivity;
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaComponent;
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryActivity;
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryComponent;
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberActivity;
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberComponent;
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypeActivity;
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypeComponent;
import com.solvetor.secondsms.ui.banned_user.BannedUserActivity;
import com.solvetor.secondsms.ui.banned_user.BannedUserComponent;
import com.solvetor.secondsms.ui.contacts.edit.EditContactActivity;
import com.solvetor.secondsms.ui.contacts.edit.EditContactComponent;
import com.solvetor.secondsms.ui.contacts.preview.PreviewContactActivity;
import com.solvetor.secondsms.ui.entrance.EntranceActivity;
import com.solvetor.secondsms.ui.limited_messaging.LimitedMessagingActivity;
import com.solvetor.secondsms.ui.manage_plans.ManagePlansActivity;
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivity;
import com.solvetor.secondsms.ui.messages.create.CreateMessageActivity;
import com.solvetor.secondsms.ui.messages.media.MediaActivity;
import com.solvetor.secondsms.ui.contacts.preview.PreviewActivityInjector;
import com.solvetor.secondsms.ui.entrance.EntranceActivityInjector;
import com.solvetor.secondsms.ui.limited_messaging.LimitedMessagingActivityInjector;
import com.solvetor.secondsms.ui.manage_plans.ManagePlansActivityInjector;
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivityInjector;
import com.solvetor.secondsms.ui.messages.create.CreateMessageActivityInjector;
import com.solvetor.secondsms.ui.settings.SettingsActivityInjector;
import com.solvetor.secondsms.ui.splash.StartActivityInjector;
import com.solvetor.secondsms.ui.messages.media.MediaActivityInjector;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersActivity;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersActivityInjector;
import com.solvetor.secondsms.ui.packages.PackagesActivity;
import com.solvetor.secondsms.ui.packages.PackagesActivityInjector;
import com.solvetor.secondsms.ui.plans.PlansActivity;
import com.solvetor.secondsms.ui.plans.PlansActivityInjector;
import com.solvetor.secondsms.ui.settings.SettingsActivity;
import com.solvetor.secondsms.ui.splash.StartActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component as the Hilt runtime and the activity bases see it. Each screen's injector
 * interface is answered by AppComponent's inject method for that screen.
 */
public abstract class ActivityComponentBase implements GeneratedComponent, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityComponent, BannedUserComponent, EditContactComponent, NumberTypeComponent,
    SelectAreaComponent, SelectCountryComponent, SelectNumberComponent,
    PlansActivityInjector, PackagesActivityInjector, MediaActivityInjector, ManageNumbersActivityInjector,
    ManagePlansActivityInjector, EntranceActivityInjector, LimitedMessagingActivityInjector,
    MessagesActivityInjector, CreateMessageActivityInjector, PreviewActivityInjector, StartActivityInjector,
    SettingsActivityInjector {
  /**
   * Reached through inject(MainActivity) below; injectMedia is likewise reached through
   * injectMediaActivity.
   */
  public abstract void injectMain(MainActivity activity);

  public abstract void injectMedia(MediaActivity activity);

  public abstract void injectBaseActivity(BaseActivity activity);

  /**
   * Backs getHiltInternalFactoryFactory, the DefaultViewModelFactories.ActivityEntryPoint method
   * Hilt queries when it builds the activity's default view model factory.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory();

  /**
   * Backs fragmentComponentBuilder, through which FragmentComponentManager gets a builder for a
   * fragment's component under this activity component.
   */
  public abstract FragmentComponentBuilder newFragmentComponentBuilder();

  /**
   * A concrete subclass must implement every abstract method here; those without a forwarding
   * override below are called by their own names.
   */
  public abstract void injectBannedUser(BannedUserActivity activity);

  public abstract void injectCreateMessage(CreateMessageActivity activity);

  public abstract void injectEditContact(EditContactActivity activity);

  public abstract void injectEntrance(EntranceActivity activity);

  public abstract void injectLimitedMessaging(LimitedMessagingActivity activity);

  public abstract void injectManageNumbers(ManageNumbersActivity activity);

  public abstract void injectManagePlans(ManagePlansActivity activity);

  public abstract void injectMessages(MessagesActivity activity);

  public abstract void injectNumberType(NumberTypeActivity activity);

  public abstract void injectPackages(PackagesActivity activity);

  public abstract void injectPlans(PlansActivity activity);

  public abstract void injectPreviewContact(PreviewContactActivity activity);

  public abstract void injectSelectArea(SelectAreaActivity activity);

  public abstract void injectSelectCountry(SelectCountryActivity activity);

  public abstract void injectSelectNumber(SelectNumberActivity activity);

  public abstract void injectSettings(SettingsActivity activity);

  public abstract void injectStart(StartActivity activity);

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getInternalFactoryFactory();
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return newFragmentComponentBuilder();
  }

  /**
   * The inject overloads from inject(MainActivity) to inject(SelectNumberActivity) come from the
   * per-screen component interfaces, and each forwards to the injectX named after its screen.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMain(activity);
  }

  @Override
  public void inject(BannedUserActivity activity) {
    injectBannedUser(activity);
  }

  @Override
  public void inject(EditContactActivity activity) {
    injectEditContact(activity);
  }

  @Override
  public void inject(NumberTypeActivity activity) {
    injectNumberType(activity);
  }

  @Override
  public void inject(SelectAreaActivity activity) {
    injectSelectArea(activity);
  }

  /**
   * SelectCountry, SelectArea and SelectNumber each have their own component interface, so these
   * overloads coexist and Java picks one by the static type of the argument.
   */
  @Override
  public void inject(SelectCountryActivity activity) {
    injectSelectCountry(activity);
  }

  @Override
  public void inject(SelectNumberActivity activity) {
    injectSelectNumber(activity);
  }

  /**
   * These four come from injector interfaces whose method names differ from the abstract ones, so
   * each needs its own forward; for example, injectPlansActivity calls injectPlans.
   */
  @Override
  public void injectPlansActivity(PlansActivity plansActivity) {
    injectPlans(plansActivity);
  }

  @Override
  public void injectPackagesActivity(PackagesActivity packagesActivity) {
    injectPackages(packagesActivity);
  }

  @Override
  public void injectMediaActivity(MediaActivity mediaActivity) {
    injectMedia(mediaActivity);
  }

  @Override
  public void injectManageNumbersActivity(ManageNumbersActivity manageNumbersActivity) {
    injectManageNumbers(manageNumbersActivity);
  }
}
