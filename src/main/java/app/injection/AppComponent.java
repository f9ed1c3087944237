package app.injection;

import http.HttpClient;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.conversations.ConversationsFragmentBindings;
import app.conversations.ConversationsRepository;
import app.conversations.ConversationsViewModelKeyProvider;
import app.network.ApiService;

import com.solvetor.secondsms.AndroidApp;
import com.solvetor.secondsms.db.AppDatabase;
import com.solvetor.secondsms.services.ContactRepository;
import com.solvetor.secondsms.services.MessagingServiceInjector;
import com.solvetor.secondsms.services.MyFirebaseMessagingService;
import com.solvetor.secondsms.ui._base.BaseActivity;
import com.solvetor.secondsms.ui._base.BaseFragment;
import com.solvetor.secondsms.ui._main.MainActivity;
import com.solvetor.secondsms.ui._main.MainViewModel;
import com.solvetor.secondsms.ui._main.MainViewModelKeyProvider;
import com.solvetor.secondsms.ui._main.PurchasedNumberRepository;
import com.solvetor.secondsms.ui._number_selection_flow.area.AreaRepository;
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaActivity;
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaActivityBindings;
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaViewModel;
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaViewModelKeyProvider;
import com.solvetor.secondsms.ui._number_selection_flow.country.CountryRepository;
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryActivity;
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryActivityBindings;
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryViewModel;
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryViewModelKeyProvider;
import com.solvetor.secondsms.ui._number_selection_flow.number.PhoneNumbersRepository;
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberActivity;
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberActivityBindings;
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberViewModel;
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberViewModelKeyProvider;
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypeActivity;
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypeActivityBindings;
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesRepository;
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel;
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModelKeyProvider;
import com.solvetor.secondsms.ui.banned_user.BannedUserActivity;
import com.solvetor.secondsms.ui.banned_user.BannedUserActivityBindings;
import com.solvetor.secondsms.ui.contacts.edit.EditContactActivity;
import com.solvetor.secondsms.ui.contacts.edit.EditContactActivityBindings;
import com.solvetor.secondsms.ui.contacts.edit.EditContactViewModel;
import com.solvetor.secondsms.ui.contacts.edit.EditContactViewModelKeyProvider;
import com.solvetor.secondsms.ui.contacts.list.ContactsFragment;
import com.solvetor.secondsms.ui.contacts.list.ContactsViewModel;
import com.solvetor.secondsms.ui.contacts.preview.PhoneNumberSheet;
import com.solvetor.secondsms.ui.contacts.preview.PreviewActivityFieldInjector;
import com.solvetor.secondsms.ui.contacts.preview.PreviewContactActivity;
import com.solvetor.secondsms.ui.contacts.preview.PreviewSheetFieldInjector;
import com.solvetor.secondsms.ui.contacts.preview.PreviewViewModel;
import com.solvetor.secondsms.ui.contacts.preview.PreviewViewModelKeyProvider;
import com.solvetor.secondsms.ui.entrance.EntranceActivity;
import com.solvetor.secondsms.ui.entrance.EntranceActivityFieldInjector;
import com.solvetor.secondsms.ui.limited_messaging.LimitedMessagingActivity;
import com.solvetor.secondsms.ui.limited_messaging.LimitedMessagingActivityFieldInjector;
import com.solvetor.secondsms.ui.manage_plans.ManagePlansActivity;
import com.solvetor.secondsms.ui.manage_plans.ManagePlansActivityFieldInjector;
import com.solvetor.secondsms.ui.manage_plans.ManagePlansRepository;
import com.solvetor.secondsms.ui.manage_plans.ManagePlansViewModel;
import com.solvetor.secondsms.ui.manage_plans.ManagePlansViewModelKeyProvider;
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivity;
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivityFieldInjector;
import com.solvetor.secondsms.ui.messages.conversation.MessagesRepository;
import com.solvetor.secondsms.ui.messages.conversation.MessagesViewModel;
import com.solvetor.secondsms.ui.messages.conversation.MessagesViewModelKeyProvider;
import com.solvetor.secondsms.ui.messages.create.CreateMessageActivity;
import com.solvetor.secondsms.ui.messages.create.CreateMessageActivityFieldInjector;
import com.solvetor.secondsms.ui.messages.create.CreateMessageViewModel;
import com.solvetor.secondsms.ui.messages.create.CreateMessageViewModelKeyProvider;
import com.solvetor.secondsms.ui.messages.list.ConversationsFragment;
import com.solvetor.secondsms.ui.messages.list.ConversationsViewModel;
import com.solvetor.secondsms.ui.messages.media.MediaActivity;
import com.solvetor.secondsms.ui.multiline.change_number.ChangeNumberViewModel;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumberBottomSheet;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersActivity;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersBottomSheetFields;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersRepository;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersViewModel;
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersViewModelBinding;
import com.solvetor.secondsms.ui.onBoarding.OnBoardingScreenViewModel;
import com.solvetor.secondsms.ui.packages.PackagesActivity;
import com.solvetor.secondsms.ui.packages.PackagesRepository;
import com.solvetor.secondsms.ui.packages.PackagesViewModel;
import com.solvetor.secondsms.ui.packages.PackagesViewModelBinding;
import com.solvetor.secondsms.ui.plans.PlansActivity;
import com.solvetor.secondsms.ui.plans.PlansActivityFields;
import com.solvetor.secondsms.ui.plans.PlansBottomSheetFields;
import com.solvetor.secondsms.ui.plans.PlansFragment;
import com.solvetor.secondsms.ui.plans.PlansFragmentFields;
import com.solvetor.secondsms.ui.plans.PlansRepository;
import com.solvetor.secondsms.ui.plans.PlansViewModel;
import com.solvetor.secondsms.ui.plans.PlansViewModelBinding;
import com.solvetor.secondsms.ui.plans.PurchaseConfirmationSheet;
import com.solvetor.secondsms.ui.settings.SettingsActivity;
import com.solvetor.secondsms.ui.settings.SettingsActivityBindings;
import com.solvetor.secondsms.ui.settings.SettingsRepository;
import com.solvetor.secondsms.ui.settings.SettingsViewModel;
import com.solvetor.secondsms.ui.settings.SettingsViewModelKeyProvider;
import com.solvetor.secondsms.ui.splash.StartActivity;
import com.solvetor.secondsms.ui.splash.StartActivityBindings;
import com.solvetor.secondsms.ui.splash.StartRepository;
import com.solvetor.secondsms.ui.splash.StartViewModel;
import com.solvetor.secondsms.ui.splash.StartViewModelKeyProvider;

import contactlist.ContactsFragmentBindings;
import data.ContactsRepository;
import contactlist.ContactsViewModelKeyProvider;

import navigation.ActivityNavigator;
import navigation.Navigator;

import numbermenu.ChangeNumberMenuFragment;
import numbermenu.PhoneNumberRepository;
import numbermenu.ChangeNumberViewModelKeyProvider;

import onboarding.OnBoardingScreenViewModelKeyProvider;

import phone.PhoneNumberKit;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Root of the object graph. One AppComponentImpl holds the app-wide providers. The
 * activity-retained, activity, fragment, view-model and service components are built from it and
 * keep a reference back to it, so they all reach the same app-level providers.
 */
public final class AppComponent {
    /**
     * A fresh Builder is returned on every call. An ApplicationModule must be set on it before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private modules.ApplicationModule appModule;

        private Builder() {
        }

        /**
         * The module is passed through internal.Checks.validate before it is stored. It is the
         * only input to the whole graph.
         */
        public Builder setAppModule(modules.ApplicationModule appModule) {
            this.appModule = internal.Checks.validate(appModule);
            return this;
        }

        /**
         * build() checks that the module was set and then creates the root. Each call creates a
         * separate AppComponentImpl with its own providers, so objects from two built components
         * are never shared.
         */
        public AppComponentBase build() {
            internal.Checks.requireInstance(appModule, modules.ApplicationModule.class);
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * Creates one ActivityRetainedComponentImpl per build() call, tied to the given root
     * component.
     */
    private static final class ActivityRetainedComponentBuilder implements builders.ActivityRetainedBuilder {
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            return new ActivityRetainedComponentImpl(appComponent);
        }
        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * The service must be set before build(). ServiceComponentImpl receives it but does not keep
     * it. Only the root's providers are used for service injection.
     */
    private static final class ServiceComponentBuilder implements builders.ServiceBuilder {
        private final AppComponentImpl appComponent;

        private Service service;

        @Override
        public ServiceComponentBase build() {
            internal.Checks.requireInstance(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }
        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ServiceComponentBuilder setService(Service service) {
            this.service = internal.Checks.validate(service);
            return this;
        }
    }

    /**
     * Owns the four app-wide bindings. Each one is wrapped in ProviderCache.cache. Every lower
     * component reads these fields directly, so they must be assigned before any child component
     * calls get().
     */
    private static final class AppComponentImpl extends AppComponentBase {
        private final modules.ApplicationModule appModule;

        /**
         * Refers to this same object. It is handed to builders and SwitchingProviders so they can
         * reach the providers below.
         */
        private final AppComponentImpl selfRef = this;

        private inject.Provider<PhoneNumberKit> phoneNumberKitProvider;

        private inject.Provider<HttpClient> httpClientProvider;

        private inject.Provider<ApiService> apiServiceProvider;

        private inject.Provider<AppDatabase> databaseProvider;
        private AppComponentImpl(modules.ApplicationModule appModule) {
            this.appModule = appModule;
            initialize(appModule);


        }
        @SuppressWarnings("unchecked")
        private void initialize(final modules.ApplicationModule appModule) {
            // The ids given here must equal the case labels in SwitchingProvider.get(). The
            // apiService provider (id 1) calls httpClientProvider.get() when it runs. The
            // assignment order here does not matter, because no get() runs until initialize has
            // finished. An id with no case throws AssertionError on its first get(), not here.
            this.phoneNumberKitProvider = internal.ProviderCache.cache(new SwitchingProvider<PhoneNumberKit>(selfRef, 0));
            this.httpClientProvider = internal.ProviderCache.cache(new SwitchingProvider<HttpClient>(selfRef, 2));
            this.apiServiceProvider = internal.ProviderCache.cache(new SwitchingProvider<ApiService>(selfRef, 1));
            this.databaseProvider = internal.ProviderCache.cache(new SwitchingProvider<AppDatabase>(selfRef, 3));



        }

        @Override
        public void injectApp(AndroidApp app) {
        }

        @Override
        public Set<Boolean> emptyBooleanSet() {
            // Returns an immutable empty set of the declared type.
            return Collections.<Boolean>emptySet();
        }

        @Override
        public builders.ActivityRetainedBuilder newActivityRetainedComponentBuilder() {
            // Each call creates a new builder, and so a new retained component with its own
            // lifecycle provider.
            return new ActivityRetainedComponentBuilder(selfRef);
        }

        @Override
        public builders.ServiceBuilder newServiceComponentBuilder() {
            return new ServiceComponentBuilder(selfRef);
        }

        /**
         * A single provider class serves every app-level binding. The int id picks the binding. It
         * builds a new object on each get(), and the caching is done by the ProviderCache wrapper
         * around it.
         */
        private static final class SwitchingProvider<T> implements inject.Provider<T> {
            private final AppComponentImpl appComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            // The id selects which singleton binding this provider creates.
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                    return (T) providers.PhoneNumberKitProvider.create(modules.ApplicationProvider.provideApplication(appComponent.appModule));

                    case 1:
                    // Depends on the HttpClient binding (id 2). It goes through the cached
                    // provider, so ApiService is built on the shared client rather than a new one.
                    return (T) providers.ApiServiceProvider.create(appComponent.httpClientProvider.get());

                    case 2:
                    // Both PhoneNumberKit (id 0) and HttpClient are built from the application
                    // object that the module provides.
                    return (T) providers.HttpClientProvider.create(modules.ApplicationProvider.provideApplication(appComponent.appModule));

                    case 3:
                    // The database is built from the module's context, not from the application
                    // binding used by ids 0 and 2.
                    return (T) providers.AppDatabaseProvider.create(modules.ContextModule.provideContext(appComponent.appModule));

                    default:
                    // Reached only when an id has no case. The id is put in the error so a
                    // mismatch with initialize can be traced.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Lives across activity recreation. It holds one cached ActivityRetainedLifecycle and creates
     * the activity components.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl selfRef = this;

        private inject.Provider<hilt.ActivityRetainedLifecycle> lifecycleProvider;
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();


        }
        @SuppressWarnings("unchecked")
        private void initialize() {
            // Cached, so getActivityRetainedLifecycle returns the same lifecycle for the whole
            // life of this retained component.
            this.lifecycleProvider = internal.ProviderCache.cache(new SwitchingProvider<hilt.ActivityRetainedLifecycle>(appComponent, selfRef, 0));
        }

        @Override
        public builders.ActivityBuilder newActivityComponentBuilder() {
            // Every activity component built here shares this retained component. The view-model
            // builders they create are attached to it as well.
            return new ActivityComponentBuilder(appComponent, selfRef);
        }

        @Override
        public hilt.ActivityRetainedLifecycle getActivityRetainedLifecycle(
                ) {
            return lifecycleProvider.get();
        }

        private static final class SwitchingProvider<T> implements inject.Provider<T> {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl retainedComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl retainedComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                    // The only binding at this level. It comes from the library's lifecycle
                    // module, not from app code.
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Injects the messaging service. It holds only the root component, so every service dependency
     * comes from app-level providers.
     */
    private static final class ServiceComponentImpl extends ServiceComponentBase {
        private final AppComponentImpl appComponent;

        private final ServiceComponentImpl selfRef = this;
        private ServiceComponentImpl(AppComponentImpl appComponent, Service service) {
            this.appComponent = appComponent;


        }
        private MyFirebaseMessagingService injectMyFirebaseMessagingService(
            MyFirebaseMessagingService instance) {
            // A new ContactRepository is created for each injection. It wraps the shared
            // database instance.
            MessagingServiceInjector.injectDependency(instance, newServiceDependency());
            return instance;
        }

        private ContactRepository newServiceDependency() {
            // The cached database provider is used, so the service and the repositories work with
            // the same AppDatabase.
            return new ContactRepository(appComponent.databaseProvider.get());
        }

        @Override
        public void injectService(MyFirebaseMessagingService service) {
            injectMyFirebaseMessagingService(service);
        }
    }

    /**
     * One instance is built per ViewModelComponentBuilder.build(). Its view-model providers are
     * not cached, so each get() creates a new view model together with new repositories.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private final ViewModelComponentImpl selfRef = this;

        private inject.Provider<ChangeNumberViewModel> changeNumberViewModelProvider;

        private inject.Provider<ContactsViewModel> contactsViewModelProvider;

        private inject.Provider<ConversationsViewModel> conversationsViewModelProvider;

        private inject.Provider<CreateMessageViewModel> createMessageViewModelProvider;

        private inject.Provider<EditContactViewModel> editContactViewModelProvider;

        private inject.Provider<MainViewModel> mainViewModelProvider;

        private inject.Provider<ManageNumbersViewModel> manageNumbersViewModelProvider;

        private inject.Provider<ManagePlansViewModel> managePlansViewModelProvider;

        private inject.Provider<MessagesViewModel> messagesViewModelProvider;

        private inject.Provider<NumberTypesViewModel> numberTypesViewModelProvider;

        private inject.Provider<OnBoardingScreenViewModel> onBoardingScreenViewModelProvider;

        private inject.Provider<PackagesViewModel> packagesViewModelProvider;

        private inject.Provider<PlansViewModel> plansViewModelProvider;

        private inject.Provider<PreviewViewModel> previewViewModelProvider;

        private inject.Provider<SelectAreaViewModel> selectAreaViewModelProvider;

        private inject.Provider<SelectCountryViewModel> selectCountryViewModelProvider;

        private inject.Provider<SelectNumberViewModel> selectNumberViewModelProvider;

        private inject.Provider<SettingsViewModel> settingsViewModelProvider;

        private inject.Provider<StartViewModel> startViewModelProvider;
        private ViewModelComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandleParam,
                hilt.ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;

            initialize(savedStateHandleParam, viewModelLifecycleParam);


        }
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final hilt.ViewModelLifecycle viewModelLifecycleParam) {
            // The ids 0 to 18 must match the cases in SwitchingProvider.get(). They follow the
            // same alphabetical order as the map in viewModelProviders.
            this.changeNumberViewModelProvider = new SwitchingProvider<ChangeNumberViewModel>(appComponent, retainedComponent, selfRef, 0);
            this.contactsViewModelProvider = new SwitchingProvider<ContactsViewModel>(appComponent, retainedComponent, selfRef, 1);
            this.conversationsViewModelProvider = new SwitchingProvider<ConversationsViewModel>(appComponent, retainedComponent, selfRef, 2);
            this.createMessageViewModelProvider = new SwitchingProvider<CreateMessageViewModel>(appComponent, retainedComponent, selfRef, 3);
            this.editContactViewModelProvider = new SwitchingProvider<EditContactViewModel>(appComponent, retainedComponent, selfRef, 4);
            this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(appComponent, retainedComponent, selfRef, 5);
            this.manageNumbersViewModelProvider = new SwitchingProvider<ManageNumbersViewModel>(appComponent, retainedComponent, selfRef, 6);
            this.managePlansViewModelProvider = new SwitchingProvider<ManagePlansViewModel>(appComponent, retainedComponent, selfRef, 7);
            this.messagesViewModelProvider = new SwitchingProvider<MessagesViewModel>(appComponent, retainedComponent, selfRef, 8);
            this.numberTypesViewModelProvider = new SwitchingProvider<NumberTypesViewModel>(appComponent, retainedComponent, selfRef, 9);
            this.onBoardingScreenViewModelProvider = new SwitchingProvider<OnBoardingScreenViewModel>(appComponent, retainedComponent, selfRef, 10);
            this.packagesViewModelProvider = new SwitchingProvider<PackagesViewModel>(appComponent, retainedComponent, selfRef, 11);
            this.plansViewModelProvider = new SwitchingProvider<PlansViewModel>(appComponent, retainedComponent, selfRef, 12);
            this.previewViewModelProvider = new SwitchingProvider<PreviewViewModel>(appComponent, retainedComponent, selfRef, 13);
            this.selectAreaViewModelProvider = new SwitchingProvider<SelectAreaViewModel>(appComponent, retainedComponent, selfRef, 14);
            this.selectCountryViewModelProvider = new SwitchingProvider<SelectCountryViewModel>(appComponent, retainedComponent, selfRef, 15);
            this.selectNumberViewModelProvider = new SwitchingProvider<SelectNumberViewModel>(appComponent, retainedComponent, selfRef, 16);
            this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(appComponent, retainedComponent, selfRef, 17);
            this.startViewModelProvider = new SwitchingProvider<StartViewModel>(appComponent, retainedComponent, selfRef, 18);


        }

        @Override
        public Map<String, inject.Provider<ViewModel>> viewModelProviders() {
            // Keys are fully-qualified class names, and the builder is sized for 19 entries. If a
            // view model is added or removed, this map, the 19 here, the set in
            // ActivityComponentImpl.viewModelClassNames and the switch cases must all change
            // together. The raw casts let each typed provider be stored as a Provider<ViewModel>.
            return internal.MapBuilder.<String, inject.Provider<ViewModel>>newMapBuilder(19).put("com.solvetor.secondsms.ui.multiline.change_number.ChangeNumberViewModel", ((inject.Provider) (changeNumberViewModelProvider))).put("com.solvetor.secondsms.ui.contacts.list.ContactsViewModel", ((inject.Provider) (contactsViewModelProvider))).put("com.solvetor.secondsms.ui.messages.list.ConversationsViewModel", ((inject.Provider) (conversationsViewModelProvider))).put("com.solvetor.secondsms.ui.messages.create.CreateMessageViewModel", ((inject.Provider) (createMessageViewModelProvider))).put("com.solvetor.secondsms.ui.contacts.edit.EditContactViewModel", ((inject.Provider) (editContactViewModelProvider))).put("com.solvetor.secondsms.ui._main.MainViewModel", ((inject.Provider) (mainViewModelProvider))).put("com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersViewModel", ((inject.Provider) (manageNumbersViewModelProvider))).put("com.solvetor.secondsms.ui.manage_plans.ManagePlansViewModel", ((inject.Provider) (managePlansViewModelProvider))).put("com.solvetor.secondsms.ui.messages.conversation.MessagesViewModel", ((inject.Provider) (messagesViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel", ((inject.Provider) (numberTypesViewModelProvider))).put("com.solvetor.secondsms.ui.onBoarding.OnBoardingScreenViewModel", ((inject.Provider) (onBoardingScreenViewModelProvider))).put("com.solvetor.secondsms.ui.packages.PackagesViewModel", ((inject.Provider) (packagesViewModelProvider))).put("com.solvetor.secondsms.ui.plans.PlansViewModel", ((inject.Provider) (plansViewModelProvider))).put("com.solvetor.secondsms.ui.contacts.preview.PreviewViewModel", ((inject.Provider) (previewViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaViewModel", ((inject.Provider) (selectAreaViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryViewModel", ((inject.Provider) (selectCountryViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberViewModel", ((inject.Provider) (selectNumberViewModelProvider))).put("com.solvetor.secondsms.ui.settings.SettingsViewModel", ((inject.Provider) (settingsViewModelProvider))).put("com.solvetor.secondsms.ui.splash.StartViewModel", ((inject.Provider) (startViewModelProvider))).build();
        }

        /**
         * Every repository factory below returns a new repository on each call. Only the
         * ApiService and the AppDatabase inside them are shared across the app.
         */
        private PhoneNumberRepository newChangeNumberRepository() {
            return new PhoneNumberRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private ContactsRepository newContactsRepository() {
            return new ContactsRepository(appComponent.databaseProvider.get());
        }

        private ConversationsRepository newConversationsRepository() {
            return new ConversationsRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        /**
         * Three different classes named ContactRepository exist, in the create, edit and preview
         * packages. Fully-qualified names keep them apart, so each view model receives the one
         * from its own package.
         */
        private com.solvetor.secondsms.ui.messages.create.ContactRepository newCreateMessageContactRepository() {
            return new com.solvetor.secondsms.ui.messages.create.ContactRepository(appComponent.databaseProvider.get());
        }

        private com.solvetor.secondsms.ui.contacts.edit.ContactRepository newEditContactRepository() {
            return new com.solvetor.secondsms.ui.contacts.edit.ContactRepository(appComponent.databaseProvider.get());
        }

        private PurchasedNumberRepository newPurchasedNumberRepository() {
            return new PurchasedNumberRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private ManageNumbersRepository newManageNumbersRepository() {
            return new ManageNumbersRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private ManagePlansRepository newManagePlansRepository() {
            return new ManagePlansRepository(appComponent.apiServiceProvider.get());
        }

        private MessagesRepository newMessagesRepository() {
            return new MessagesRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private NumberTypesRepository newNumberTypesRepository() {
            return new NumberTypesRepository(appComponent.apiServiceProvider.get());
        }

        private PackagesRepository newPackagesRepository() {
            return new PackagesRepository(appComponent.apiServiceProvider.get());
        }

        private PlansRepository newPlansRepository() {
            return new PlansRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private com.solvetor.secondsms.ui.contacts.preview.ContactRepository newPreviewContactRepository() {
            return new com.solvetor.secondsms.ui.contacts.preview.ContactRepository(appComponent.databaseProvider.get());
        }

        private SettingsRepository newSettingsRepository() {
            return new SettingsRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private StartRepository newStartRepository() {
            return new StartRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private AreaRepository newAreaRepository() {
            return new AreaRepository(appComponent.apiServiceProvider.get());
        }

        private CountryRepository newCountryRepository() {
            return new CountryRepository(appComponent.apiServiceProvider.get());
        }

        private PhoneNumbersRepository newPhoneNumbersRepository() {
            return new PhoneNumbersRepository(appComponent.apiServiceProvider.get());
        }

        /**
         * Builds view models by id. It keeps references to all three enclosing components, but
         * only the root module and the repository factories of this view-model component are used.
         */
        private static final class SwitchingProvider<T> implements inject.Provider<T> {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl retainedComponent;

            private final ViewModelComponentImpl viewModelComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl retainedComponent,
                    ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            // The id selects which view model this provider creates.
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                    return (T) new ChangeNumberViewModel(viewModelComponent.newChangeNumberRepository());

                    case 1:
                    // Contacts, EditContact and Start view models also take the module's context,
                    // besides their repository.
                    return (T) new ContactsViewModel(modules.ContextModule.provideContext(appComponent.appModule), viewModelComponent.newContactsRepository());

                    case 2:
                    return (T) new ConversationsViewModel(viewModelComponent.newConversationsRepository());

                    case 3:
                    return (T) new CreateMessageViewModel(viewModelComponent.newCreateMessageContactRepository());

                    case 4:
                    return (T) new EditContactViewModel(modules.ContextModule.provideContext(appComponent.appModule), viewModelComponent.newEditContactRepository());

                    case 5:
                    return (T) new MainViewModel(viewModelComponent.newPurchasedNumberRepository());

                    case 6:
                    return (T) new ManageNumbersViewModel(viewModelComponent.newManageNumbersRepository());

                    case 7:
                    return (T) new ManagePlansViewModel(viewModelComponent.newManagePlansRepository());

                    case 8:
                    return (T) new MessagesViewModel(viewModelComponent.newMessagesRepository());

                    case 9:
                    return (T) new NumberTypesViewModel(viewModelComponent.newNumberTypesRepository());

                    case 10:
                    // This view model has no dependencies.
                    return (T) new OnBoardingScreenViewModel();

                    case 11:
                    return (T) new PackagesViewModel(viewModelComponent.newPackagesRepository());

                    case 12:
                    return (T) new PlansViewModel(viewModelComponent.newPlansRepository());

                    case 13:
                    return (T) new PreviewViewModel(viewModelComponent.newPreviewContactRepository());

                    case 14:
                    return (T) new SelectAreaViewModel(viewModelComponent.newAreaRepository());

                    case 15:
                    return (T) new SelectCountryViewModel(viewModelComponent.newCountryRepository());

                    case 16:
                    return (T) new SelectNumberViewModel(viewModelComponent.newPhoneNumbersRepository());

                    case 17:
                    return (T) new SettingsViewModel(viewModelComponent.newSettingsRepository());

                    case 18:
                    return (T) new StartViewModel(modules.ContextModule.provideContext(appComponent.appModule), viewModelComponent.newStartRepository());

                    default:
                    // An id outside 0 to 18 means the table in initialize and these cases have
                    // drifted apart.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * An activity must be set before build(). The resulting component is bound to that one
     * activity and to the retained component it came from.
     */
    private static final class ActivityComponentBuilder implements builders.ActivityBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private Activity activity;

        @Override
        public ActivityComponentBase build() {
            internal.Checks.requireInstance(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, retainedComponent, activity);
        }
        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }
        @Override
        public ActivityComponentBuilder setActivity(Activity activity) {
            this.activity = internal.Checks.validate(activity);
            return this;
        }
    }

    /**
     * One instance per activity. The navigator it holds wraps that activity, so it must not
     * outlive it. The fragments of this activity reach the navigator through this component.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private final Activity activity;

        private final ActivityComponentImpl selfRef = this;

        /**
         * This uncached provider creates a new ActivityNavigator each time. Only
         * navigatorProvider, which wraps it, should be used for injection.
         */
        private inject.Provider<ActivityNavigator> navigatorFactoryProvider;

        private inject.Provider<Navigator> navigatorProvider;
        private ActivityComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent, Activity activityParam) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;


            // Assigned before initialize, because the navigator SwitchingProvider reads this field
            // on get().
            this.activity = activityParam;

            initialize(activityParam);


        }
        private BannedUserActivity injectBannedUserActivity(BannedUserActivity instance) {
            // Every navigator setter in this class receives the one cached navigator. Activities
            // and their fragments therefore share one instance per activity.
            BannedUserActivityBindings.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        private CreateMessageActivity injectCreateMessageActivity(
            CreateMessageActivity instance) {
            CreateMessageActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        private EditContactActivity injectEditContactActivity(EditContactActivity instance) {
            EditContactActivityBindings.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        private EntranceActivity injectEntranceActivity(EntranceActivity instance) {
            EntranceActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        private LimitedMessagingActivity injectLimitedMessagingActivity(
            LimitedMessagingActivity instance) {
            LimitedMessagingActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        private ManagePlansActivity injectManagePlansActivity(ManagePlansActivity instance) {
            ManagePlansActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
            MessagesActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            // PhoneNumberKit comes from the root component. It is the same instance across every
            // activity and fragment.
            MessagesActivityFieldInjector.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private NumberTypeActivity injectNumberTypeActivity(NumberTypeActivity instance) {
            NumberTypeActivityBindings.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        private PlansActivity injectPlansActivity(PlansActivity instance) {
            // Only PhoneNumberKit is injected into this activity. It gets no navigator.
            PlansActivityFields.injectActivityDependency(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private PreviewContactActivity injectPreviewContactActivity(PreviewContactActivity instance) {
            PreviewActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            PreviewActivityFieldInjector.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private SelectAreaActivity injectSelectAreaActivity(SelectAreaActivity instance) {
            SelectAreaActivityBindings.setNavigator(instance, navigatorProvider.get());
            SelectAreaActivityBindings.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private SelectCountryActivity injectSelectCountryActivity(SelectCountryActivity instance) {
            SelectCountryActivityBindings.setNavigator(instance, navigatorProvider.get());
            SelectCountryActivityBindings.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private SelectNumberActivity injectSelectNumberActivity(SelectNumberActivity instance) {
            SelectNumberActivityBindings.setNavigator(instance, navigatorProvider.get());
            SelectNumberActivityBindings.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsActivityBindings.setNavigator(instance, navigatorProvider.get());
            SettingsActivityBindings.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private StartActivity injectStartActivity(StartActivity instance) {
            StartActivityBindings.setNavigator(instance, navigatorProvider.get());
            return instance;
        }
        @SuppressWarnings("unchecked")
        private void initialize(final Activity activityParam) {
            this.navigatorFactoryProvider = new SwitchingProvider<ActivityNavigator>(appComponent, retainedComponent, selfRef, 0);
            // The cache gives one navigator per activity component. The raw cast converts the
            // provider typed on ActivityNavigator into a Provider<Navigator>.
            this.navigatorProvider = internal.ProviderCache.cache((inject.Provider) navigatorFactoryProvider);


        }

        @Override
        public void injectMain(MainActivity activity) {
        }

        @Override
        public void injectMedia(MediaActivity activity) {
        }

        @Override
        public void injectBaseActivity(BaseActivity activity) {
        }

        @Override
        public factories.DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            // Each call creates a new ViewModelComponentBuilder. View models created through it
            // belong to this activity's retained component, not to the activity itself.
            return factories.InternalFactoryFactoryCreator.create(viewModelClassNames(), new ViewModelComponentBuilder(appComponent, retainedComponent));
        }

        @Override
        public builders.FragmentBuilder newFragmentComponentBuilder() {
            // Fragment components receive this activity component, which is how they share its
            // navigator.
            return new FragmentComponentBuilder(appComponent, retainedComponent, selfRef);
        }

        @Override
        public void injectBannedUser(BannedUserActivity activity) {
            injectBannedUserActivity(activity);
        }

        @Override
        public void injectCreateMessage(CreateMessageActivity activity) {
            injectCreateMessageActivity(activity);
        }

        @Override
        public void injectEditContact(EditContactActivity activity) {
            injectEditContactActivity(activity);
        }

        @Override
        public void injectEntrance(EntranceActivity activity) {
            injectEntranceActivity(activity);
        }

        @Override
        public void injectLimitedMessaging(LimitedMessagingActivity activity) {
            injectLimitedMessagingActivity(activity);
        }

        @Override
        public void injectManageNumbers(ManageNumbersActivity activity) {
        }

        @Override
        public void injectManagePlans(ManagePlansActivity activity) {
            injectManagePlansActivity(activity);
        }

        @Override
        public void injectMessages(MessagesActivity activity) {
            injectMessagesActivity(activity);
        }

        @Override
        public void injectNumberType(NumberTypeActivity activity) {
            injectNumberTypeActivity(activity);
        }

        @Override
        public void injectPackages(PackagesActivity activity) {
        }

        @Override
        public void injectPlans(PlansActivity activity) {
            injectPlansActivity(activity);
        }

        @Override
        public void injectPreviewContact(PreviewContactActivity activity) {
            injectPreviewContactActivity(activity);
        }

        @Override
        public void injectSelectArea(SelectAreaActivity activity) {
            injectSelectAreaActivity(activity);
        }

        @Override
        public void injectSelectCountry(SelectCountryActivity activity) {
            injectSelectCountryActivity(activity);
        }

        @Override
        public void injectSelectNumber(SelectNumberActivity activity) {
            injectSelectNumberActivity(activity);
        }

        @Override
        public void injectSettings(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void injectStart(StartActivity activity) {
            injectStartActivity(activity);
        }

        public Set<String> viewModelClassNames() {
            // This set must name the same 19 view models as
            // ViewModelComponentImpl.viewModelProviders. The keys come from the key-provider and
            // binding classes, not from string literals.
            return internal.SetBuilder.<String>newSetBuilder(19).add(ChangeNumberViewModelKeyProvider.viewModelKey()).add(ContactsViewModelKeyProvider.viewModelKey()).add(ConversationsViewModelKeyProvider.viewModelKey()).add(CreateMessageViewModelKeyProvider.viewModelKey()).add(EditContactViewModelKeyProvider.viewModelKey()).add(MainViewModelKeyProvider.viewModelKey()).add(ManageNumbersViewModelBinding.getViewModelKey()).add(ManagePlansViewModelKeyProvider.viewModelKey()).add(MessagesViewModelKeyProvider.viewModelKey()).add(NumberTypesViewModelKeyProvider.viewModelKey()).add(OnBoardingScreenViewModelKeyProvider.viewModelKey()).add(PackagesViewModelBinding.getViewModelKey()).add(PlansViewModelBinding.getViewModelKey()).add(PreviewViewModelKeyProvider.viewModelKey()).add(SelectAreaViewModelKeyProvider.viewModelKey()).add(SelectCountryViewModelKeyProvider.viewModelKey()).add(SelectNumberViewModelKeyProvider.viewModelKey()).add(SettingsViewModelKeyProvider.viewModelKey()).add(StartViewModelKeyProvider.viewModelKey()).build();
        }

        /**
         * The only binding at this level is the navigator (id 0). It reads the activity field, so
         * it may only run after the constructor has assigned that field.
         */
        private static final class SwitchingProvider<T> implements inject.Provider<T> {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl retainedComponent;

            private final ActivityComponentImpl activityComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent,
                    ActivityRetainedComponentImpl retainedComponent,
                    ActivityComponentImpl activityComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.activityComponent = activityComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                    return (T) new ActivityNavigator(activityComponent.activity);

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * A fragment must be set before build(). The component keeps the activity component it was
     * created from.
     */
    private static final class FragmentComponentBuilder implements builders.FragmentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        @Override
        public FragmentComponentBase build() {
            internal.Checks.requireInstance(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
        }
        private FragmentComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }
        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            this.fragment = internal.Checks.validate(fragment);
            return this;
        }
    }

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle must be set before build(). The
     * component is attached to the retained component passed in here.
     */
    private static final class ViewModelComponentBuilder implements builders.ViewModelBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private SavedStateHandle savedStateHandle;

        private hilt.ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBase build() {
            internal.Checks.requireInstance(savedStateHandle, SavedStateHandle.class);
            internal.Checks.requireInstance(viewModelLifecycle, hilt.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
        }
        private ViewModelComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }
        @Override
        public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = internal.Checks.validate(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder setViewModelLifecycle(
                hilt.ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = internal.Checks.validate(lifecycle);
            return this;
        }
    }

    /**
     * Injects fragments and bottom sheets. Navigators come from the parent activity component, and
     * PhoneNumberKit comes from the root.
     */
    private static final class FragmentComponentImpl extends FragmentComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl selfRef = this;
        private FragmentComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent, Fragment fragmentParam) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;


        }
        private ContactsFragment injectContactsFragment(ContactsFragment instance) {
            // Reuses the activity's cached navigator, so a fragment navigates through the same
            // ActivityNavigator as its host activity.
            ContactsFragmentBindings.injectNavigator(instance, activityComponent.navigatorProvider.get());
            return instance;
        }

        private ConversationsFragment injectConversationsFragment(ConversationsFragment instance) {
            ConversationsFragmentBindings.injectNavigator(instance, activityComponent.navigatorProvider.get());
            return instance;
        }

        private ManageNumberBottomSheet injectManageNumberBottomSheet(
            ManageNumberBottomSheet instance) {
            // Only PhoneNumberKit is injected into this sheet.
            ManageNumbersBottomSheetFields.injectBottomSheetDependency(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private PhoneNumberSheet injectPhoneNumberSheet(PhoneNumberSheet instance) {
            PreviewSheetFieldInjector.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private PurchaseConfirmationSheet injectPurchaseConfirmationSheet(
            PurchaseConfirmationSheet instance) {
            // This sheet receives the activity's navigator as its single dependency.
            PlansBottomSheetFields.injectBottomSheetDependency(instance, activityComponent.navigatorProvider.get());
            return instance;
        }

        private PlansFragment injectPlansFragment(PlansFragment instance) {
            PlansFragmentFields.injectNavigator(instance, activityComponent.navigatorProvider.get());
            PlansFragmentFields.injectPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        @Override
        public void injectBaseFragment(BaseFragment fragment) {
        }

        @Override
        public factories.DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            // Delegates to the host activity, so fragment view models resolve against the same key
            // set and the same retained component as the activity's.
            return activityComponent.getInternalFactoryFactory();
        }

        @Override
        public void injectConversationsEntry(ConversationsFragment fragment) {
            injectConversationsFragment(fragment);
        }

        @Override
        public void injectContactsEntry(ContactsFragment fragment) {
            injectContactsFragment(fragment);
        }

        @Override
        public void injectManageNumbersEntry(ManageNumberBottomSheet fragment) {
            injectManageNumberBottomSheet(fragment);
        }

        @Override
        public void injectPreviewEntry(PhoneNumberSheet fragment) {
            injectPhoneNumberSheet(fragment);
        }

        @Override
        public void injectPlansEntry(PurchaseConfirmationSheet fragment) {
            injectPurchaseConfirmationSheet(fragment);
        }

        @Override
        public void injectPlansSheetEntry(PlansFragment fragment) {
            injectPlansFragment(fragment);
        }

        @Override
        public void injectChangeNumberMenuEntry(ChangeNumberMenuFragment fragment) {
        }
    }
}
