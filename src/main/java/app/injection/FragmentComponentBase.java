/*
 * Maps the methods that Hilt's runtime and the fragments' injector interfaces call onto abstract
 * methods with distinct names, mostly ending in Entry, which a concrete subclass implements. Each
 * override only forwards its argument or result to one abstract method. ContactsListDependency
 * contributes an overloaded inject(ContactsFragment), which goes to injectContactsEntry.
 */
package app.injection;

import com.solvetor.secondsms.ui.contacts.preview.PreviewBottomSheetInjector;
import com.solvetor.secondsms.ui.messages.list.MessagesListFragmentInjector;
import numbermenu.ChangeNumberMenuInjector;
import com.solvetor.secondsms.ui._base.BaseFragment;
import com.solvetor.secondsms.ui.contacts.list.ContactsFragment;
import com.solvetor.secondsms.ui.contacts.preview.PhoneNumberSheet;
import com.solvetor.secondsms.ui.messages.list.ConversationsFragment;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumberBottomSheet;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersBottomSheetInjector;
import com.solvetor.secondsms.ui.plans.PlansBottomSheetInjector;
import com.solvetor.secondsms.ui.plans.PlansFragment;
import com.solvetor.secondsms.ui.plans.PlansFragmentInjector;
import com.solvetor.secondsms.ui.plans.PickAnotherNumberSheet;

import components.ContactsListDependency;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import numbermenu.ChangeNumberMenuFragment;

/**
 * The fragment component as the Hilt runtime and the fragment bases see it. Each fragment's
 * injector interface is answered by AppComponent's inject method for that fragment.
 */
public abstract class FragmentComponentBase implements GeneratedComponent, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ContactsListDependency,
    PlansFragmentInjector, PlansBottomSheetInjector, ManageNumbersBottomSheetInjector,
    MessagesListFragmentInjector, PreviewBottomSheetInjector, ChangeNumberMenuInjector {
  public abstract void injectBaseFragment(BaseFragment fragment);

  /**
   * Backs getHiltInternalFactoryFactory, the DefaultViewModelFactories.FragmentEntryPoint method
   * Hilt queries for the fragment's default view model factory.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory();

  /**
   * injectConversationsEntry, injectPreviewEntry and injectChangeNumberMenuEntry have no override
   * below, so they are called under these names.
   */
  public abstract void injectConversationsEntry(ConversationsFragment fragment);

  public abstract void injectContactsEntry(ContactsFragment fragment);

  public abstract void injectManageNumbersEntry(ManageNumberBottomSheet fragment);

  public abstract void injectPreviewEntry(PhoneNumberSheet fragment);

  public abstract void injectPlansBottomSheetEntry(PickAnotherNumberSheet fragment);

  public abstract void injectPlansFragmentEntry(PlansFragment fragment);

  public abstract void injectChangeNumberMenuEntry(ChangeNumberMenuFragment fragment);

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getInternalFactoryFactory();
  }

  @Override
  public void inject(ContactsFragment fragment) {
    injectContactsEntry(fragment);
  }

  /**
   * PlansFragmentInjector, PlansBottomSheetInjector and ManageNumbersBottomSheetInjector name
   * their methods after the screen, so each forward adds Entry to reach the abstract method.
   */
  @Override
  public void injectPlansFragment(PlansFragment plansFragment) {
    injectPlansFragmentEntry(plansFragment);
  }

  @Override
  public void injectPlansBottomSheet(PickAnotherNumberSheet confirmationSheet) {
    injectPlansBottomSheetEntry(confirmationSheet);
  }

  @Override
  public void injectManageNumbersBottomSheet(ManageNumberBottomSheet manageNumberBottomSheet) {
    injectManageNumbersEntry(manageNumberBottomSheet);
  }
}
