/*
 * Assembles the object graph that supplies the app's activities, fragments, background messaging
 * service and view models with their dependencies, using Dagger and Hilt types. A caller gets a
 * Builder, sets the application context module and builds the root component, which holds four
 * cached app-wide objects: PhoneNumberKit, OkHttpClient, ApiService and AppDatabase. From the root
 * come builders for activity-retained and service components; a retained component yields activity
 * components, and each activity component yields fragment components and a view-model factory.
 * Child components keep references to their parents and read the parents' provider fields only
 * when a dependency is requested, so everything is derived from the one module passed to the root.
 * In each scope a SwitchingProvider's integer id selects a case in get(), and an object is cached
 * only where its provider is wrapped by DoubleCheck.
 */
package app.injection;

import okhttp3.OkHttpClient;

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
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersViewModelKeyProvider;
import com.solvetor.secondsms.ui.onBoarding.OnBoardingScreenViewModel;
import com.solvetor.secondsms.ui.packages.PackagesActivity;
import com.solvetor.secondsms.ui.packages.PackagesRepository;
import com.solvetor.secondsms.ui.packages.PackagesViewModel;
import com.solvetor.secondsms.ui.packages.PackagesViewModelKeyProvider;
import com.solvetor.secondsms.ui.plans.PlansActivity;
import com.solvetor.secondsms.ui.plans.PlansActivityFields;
import com.solvetor.secondsms.ui.plans.PlansBottomSheetFields;
import com.solvetor.secondsms.ui.plans.PlansFragment;
import com.solvetor.secondsms.ui.plans.PlansFragmentFields;
import com.solvetor.secondsms.ui.plans.PlansRepository;
import com.solvetor.secondsms.ui.plans.PlansViewModel;
import com.solvetor.secondsms.ui.plans.PlansViewModelKeyProvider;
import com.solvetor.secondsms.ui.plans.PickAnotherNumberSheet;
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

import com.solvetor.secondsms.ui.contacts.list.ContactsFragmentBindings;
import data.ContactsRepository;
import com.solvetor.secondsms.ui.contacts.list.ContactsViewModelKeyProvider;

import navigation.ActivityNavigator;
import navigation.Navigator;

import numbermenu.ChangeNumberMenuFragment;
import numbermenu.PhoneNumberRepository;
import numbermenu.ChangeNumberViewModelKeyProvider;

import com.solvetor.secondsms.ui.onBoarding.OnBoardingScreenViewModelKeyProvider;

import phone.PhoneNumberKit;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * All component classes are private nested types. Outside code reaches the graph only through
 * builder() and through the base types that the builders and the newXxxComponentBuilder methods
 * return.
 */
public final class AppComponent {
    /**
     * A fresh Builder is returned on every call. An ApplicationContextModule must be set on it before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the one required input for the root component. setAppModule may be called more than
     * once; build() uses whichever module was stored last.
     */
    public static final class Builder {
        /**
         * Stays null until setAppModule is called; build() checks it instead of falling back to a
         * default.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

        private Builder() {
        }

        /**
         * The module is passed through Preconditions.checkNotNull before it is stored. It is the
         * only input to the whole graph.
         */
        public Builder setAppModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Each call creates a separate AppComponentImpl with its own cached providers. Building
         * twice from one Builder therefore yields two graphs that share no PhoneNumberKit,
         * OkHttpClient, ApiService or AppDatabase.
         */
        public AppComponentBase build() {
            // Throws IllegalStateException naming the module class when setAppModule was never
            // called, so a missing module fails here instead of on the first get().
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // The module goes to the constructor, which keeps it for the SwitchingProvider cases
            // that need the application or context.
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * Takes no inputs of its own, so build() cannot fail for lack of arguments; each call returns
     * a new retained component tied to the app component that created this builder.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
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
     * Collects the Service instance for a ServiceComponentImpl. The app component reference is
     * fixed when newServiceComponentBuilder creates the builder.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final AppComponentImpl appComponent;

        /**
         * Null until service(...) is called; build() checks it.
         */
        private Service service;

        @Override
        public ServiceComponentBase build() {
            // build() refuses to run until service(...) has stored an instance, so calling build()
            // first throws IllegalStateException.
            dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponent, service);
        }
        private ServiceComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null argument throws NullPointerException here instead of surfacing later in
            // build().
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Owns the four app-wide bindings. Each one is wrapped in DoubleCheck.provider. Every lower
     * component reads these fields directly, so they must be assigned before any child component
     * calls get().
     */
    private static final class AppComponentImpl extends AppComponentBase {
        /**
         * Read by the SwitchingProvider each time a binding needs the application or context, so
         * every such binding in this graph sees the same module.
         */
        private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

        /**
         * Instance field initializers run before the constructor body, so selfRef already points
         * at this object when initialize passes it to the providers.
         */
        private final AppComponentImpl selfRef = this;

        /**
         * Each of the four provider fields below is assigned once in initialize. After the first
         * get(), each one returns the same cached instance for the life of this component.
         */
        private javax.inject.Provider<PhoneNumberKit> phoneNumberKitProvider;

        private javax.inject.Provider<OkHttpClient> httpClientProvider;

        private javax.inject.Provider<ApiService> apiServiceProvider;

        private javax.inject.Provider<AppDatabase> databaseProvider;
        private AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            this.appModule = appModule;
            // Runs inside the constructor, so all four providers exist before build() returns the
            // component. Nothing is created here except the providers themselves.
            initialize(appModule);


        }
        @SuppressWarnings("unchecked")
        private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            // Each id must match its case in SwitchingProvider.get(): 0 is PhoneNumberKit, 2 is
            // OkHttpClient, 1 is ApiService and 3 is AppDatabase. The ids follow the switch, not
            // the order of these lines.
            this.phoneNumberKitProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PhoneNumberKit>(selfRef, 0));
            this.httpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(selfRef, 2));
            // ApiService is assigned after OkHttpClient, but the order is not what matters: case 1
            // reads httpClientProvider only when get() runs, and by then initialize has finished.
            this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ApiService>(selfRef, 1));
            // Like the other three, the database is not opened here; creation waits for the first
            // get().
            this.databaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppDatabase>(selfRef, 3));



        }

        @Override
        public void injectApp(AndroidApp app) {
        }

        @Override
        public Set<Boolean> emptyBooleanSet() {
            // Collections.emptySet returns an immutable empty set, so callers cannot add to it.
            return Collections.<Boolean>emptySet();
        }

        /**
         * Every retained component built from the returned builder points back to this app
         * component, so all of them see the same cached singletons.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder newActivityRetainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(selfRef);
        }

        /**
         * Service components share in the same way: a ServiceComponentImpl built from this builder
         * reads databaseProvider from this component.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder newServiceComponentBuilder() {
            return new ServiceComponentBuilder(selfRef);
        }

        /**
         * A single provider class serves every app-level binding. The int id picks the binding. It
         * builds a new object on each get(), and the caching is done by the DoubleCheck wrapper
         * around it.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl appComponent;

            /**
             * Fixed at construction; initialize only passes the values 0 to 3.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            // The id selects which singleton binding this provider creates.
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // For example, the first databaseProvider.get() reaches case 3 and creates the
                // AppDatabase through AppDatabaseProvider.create. Later calls on that provider are
                // answered by its DoubleCheck wrapper and never reach this switch again.
                switch (id) {
                    case 0:
                    return (T) providers.PhoneNumberKitProvider.create(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));

                    case 1:
                    // Depends on the OkHttpClient binding (id 2). It goes through the cached
                    // provider, so ApiService is built on the shared client rather than a new one.
                    return (T) providers.ApiServiceProvider.create(appComponent.httpClientProvider.get());

                    case 2:
                    // Both PhoneNumberKit (id 0) and OkHttpClient are built from the application
                    // object that the module provides.
                    return (T) providers.HttpClientProvider.create(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));

                    case 3:
                    // Unlike cases 0 and 2, the database is built from the module's Context
                    // binding rather than its Application binding.
                    return (T) providers.AppDatabaseProvider.create(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

                    default:
                    // Reached only if a provider is created with an id that has no case; the error
                    // message carries the id.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Sits between the app component and the activity components. It keeps a reference to the app
     * component and one cached lifecycle object, and every activity component created from it
     * shares both.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl selfRef = this;

        /**
         * Wrapped in DoubleCheck in initialize, so all callers of getActivityRetainedLifecycle on
         * this component receive the same lifecycle object.
         */
        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();


        }
        @SuppressWarnings("unchecked")
        private void initialize() {
            // One lifecycle object per retained component; a second retained component built from
            // the same app component gets its own.
            this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(appComponent, selfRef, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder newActivityComponentBuilder() {
            // The activity builder receives both ancestors. Activity and fragment components can
            // then reach the app singletons and the retained scope directly.
            return new ActivityComponentBuilder(appComponent, selfRef);
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle(
                ) {
            // Repeated calls return the instance cached on the first call.
            return lifecycleProvider.get();
        }

        /**
         * Mirrors the app-level SwitchingProvider with one more parent reference; 0 is the only id
         * that has a case.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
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
                    // The lifecycle comes from a static Hilt factory and takes no arguments from
                    // this graph.
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Supports injection into the messaging service. It holds only the app component, whose
     * database provider feeds the repository handed to the service.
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
            MessagingServiceInjector.injectDependency(instance, newServiceContactRepository());
            return instance;
        }

        /**
         * Each call returns a new ContactRepository, but the AppDatabase it wraps is the single
         * cached one. Two injections therefore share the database and not the repository object.
         */
        private ContactRepository newServiceContactRepository() {
            return new ContactRepository(appComponent.databaseProvider.get());
        }

        @Override
        public void injectService(MyFirebaseMessagingService service) {
            injectMyFirebaseMessagingService(service);
        }
    }

    /**
     * Creates the app's view models. A new instance comes from each
     * ViewModelComponentBuilder.build() call, and its providers combine the app-level ApiService
     * and AppDatabase singletons with newly made repositories.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private final ViewModelComponentImpl selfRef = this;

        /**
         * None of the 19 provider fields below is wrapped in DoubleCheck, so each get() creates a
         * new view model and a new repository behind it.
         */
        private javax.inject.Provider<ChangeNumberViewModel> changeNumberViewModelProvider;

        private javax.inject.Provider<ContactsViewModel> contactsViewModelProvider;

        private javax.inject.Provider<ConversationsViewModel> conversationsViewModelProvider;

        private javax.inject.Provider<CreateMessageViewModel> createMessageViewModelProvider;

        private javax.inject.Provider<EditContactViewModel> editContactViewModelProvider;

        private javax.inject.Provider<MainViewModel> mainViewModelProvider;

        private javax.inject.Provider<ManageNumbersViewModel> manageNumbersViewModelProvider;

        private javax.inject.Provider<ManagePlansViewModel> managePlansViewModelProvider;

        private javax.inject.Provider<MessagesViewModel> messagesViewModelProvider;

        private javax.inject.Provider<NumberTypesViewModel> numberTypesViewModelProvider;

        private javax.inject.Provider<OnBoardingScreenViewModel> onBoardingScreenViewModelProvider;

        private javax.inject.Provider<PackagesViewModel> packagesViewModelProvider;

        private javax.inject.Provider<PlansViewModel> plansViewModelProvider;

        private javax.inject.Provider<PreviewViewModel> previewViewModelProvider;

        private javax.inject.Provider<SelectAreaViewModel> selectAreaViewModelProvider;

        private javax.inject.Provider<SelectCountryViewModel> selectCountryViewModelProvider;

        private javax.inject.Provider<SelectNumberViewModel> selectNumberViewModelProvider;

        private javax.inject.Provider<SettingsViewModel> settingsViewModelProvider;

        private javax.inject.Provider<StartViewModel> startViewModelProvider;
        private ViewModelComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandleParam,
                dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;

            initialize(savedStateHandleParam, viewModelLifecycleParam);


        }
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            // Ids 0 to 18 follow the alphabetical order of the view model simple names. Each must
            // stay in step with its case in SwitchingProvider.get().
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
        public Map<String, javax.inject.Provider<ViewModel>> viewModelProviders() {
            // Builds a new map on each call, keyed by fully qualified class-name strings and sized
            // for 19 entries. The values are the same provider objects held in the fields, so
            // looking up a key and calling get() constructs a fresh view model. The raw Provider
            // casts let typed providers sit in a map of Provider<ViewModel>.
            return dagger.internal.MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(19).put("com.solvetor.secondsms.ui.multiline.change_number.ChangeNumberViewModel", ((javax.inject.Provider) (changeNumberViewModelProvider))).put("com.solvetor.secondsms.ui.contacts.list.ContactsViewModel", ((javax.inject.Provider) (contactsViewModelProvider))).put("com.solvetor.secondsms.ui.messages.list.ConversationsViewModel", ((javax.inject.Provider) (conversationsViewModelProvider))).put("com.solvetor.secondsms.ui.messages.create.CreateMessageViewModel", ((javax.inject.Provider) (createMessageViewModelProvider))).put("com.solvetor.secondsms.ui.contacts.edit.EditContactViewModel", ((javax.inject.Provider) (editContactViewModelProvider))).put("com.solvetor.secondsms.ui._main.MainViewModel", ((javax.inject.Provider) (mainViewModelProvider))).put("com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersViewModel", ((javax.inject.Provider) (manageNumbersViewModelProvider))).put("com.solvetor.secondsms.ui.manage_plans.ManagePlansViewModel", ((javax.inject.Provider) (managePlansViewModelProvider))).put("com.solvetor.secondsms.ui.messages.conversation.MessagesViewModel", ((javax.inject.Provider) (messagesViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel", ((javax.inject.Provider) (numberTypesViewModelProvider))).put("com.solvetor.secondsms.ui.onBoarding.OnBoardingScreenViewModel", ((javax.inject.Provider) (onBoardingScreenViewModelProvider))).put("com.solvetor.secondsms.ui.packages.PackagesViewModel", ((javax.inject.Provider) (packagesViewModelProvider))).put("com.solvetor.secondsms.ui.plans.PlansViewModel", ((javax.inject.Provider) (plansViewModelProvider))).put("com.solvetor.secondsms.ui.contacts.preview.PreviewViewModel", ((javax.inject.Provider) (previewViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaViewModel", ((javax.inject.Provider) (selectAreaViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryViewModel", ((javax.inject.Provider) (selectCountryViewModelProvider))).put("com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberViewModel", ((javax.inject.Provider) (selectNumberViewModelProvider))).put("com.solvetor.secondsms.ui.settings.SettingsViewModel", ((javax.inject.Provider) (settingsViewModelProvider))).put("com.solvetor.secondsms.ui.splash.StartViewModel", ((javax.inject.Provider) (startViewModelProvider))).build();
        }

        /**
         * SwitchingProvider.get() calls the repository factories below once for each view model it
         * creates. The first factory call anywhere in this graph that uses apiServiceProvider
         * triggers creation of the OkHttpClient and then the ApiService; later calls reuse both.
         */
        private PhoneNumberRepository newChangeNumberRepository() {
            // The change-number view model receives a PhoneNumberRepository from the numbermenu
            // package, built on both the ApiService and the AppDatabase.
            return new PhoneNumberRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private ContactsRepository newContactsRepository() {
            return new ContactsRepository(appComponent.databaseProvider.get());
        }

        private ConversationsRepository newConversationsRepository() {
            return new ConversationsRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        /**
         * This method, newEditContactRepository and newPreviewContactRepository build three
         * distinct ContactRepository classes from different packages. Each wraps only the shared
         * database.
         */
        private com.solvetor.secondsms.ui.messages.create.ContactRepository newCreateMessageContactRepository() {
            return new com.solvetor.secondsms.ui.messages.create.ContactRepository(appComponent.databaseProvider.get());
        }

        private com.solvetor.secondsms.ui.contacts.edit.ContactRepository newEditContactRepository() {
            return new com.solvetor.secondsms.ui.contacts.edit.ContactRepository(appComponent.databaseProvider.get());
        }

        private PurchasedNumberRepository newPurchasedNumberRepository() {
            // MainViewModel is backed by a PurchasedNumberRepository that uses both app
            // singletons.
            return new PurchasedNumberRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        private ManageNumbersRepository newManageNumbersRepository() {
            return new ManageNumbersRepository(appComponent.apiServiceProvider.get(), appComponent.databaseProvider.get());
        }

        /**
         * Six repositories take only ApiService and no database: ManagePlans, NumberTypes,
         * Packages, Area, Country and PhoneNumbers.
         */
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
         * Reads repository factories through viewModelComponent and the application binding
         * through appComponent.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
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
                // For example, id 12 runs newPlansRepository(), which pulls apiServiceProvider and
                // databaseProvider from the app component, and then passes the new PlansRepository
                // into new PlansViewModel. Two get() calls yield two PlansViewModel and two
                // PlansRepository objects that share one ApiService and one AppDatabase.
                switch (id) {
                    case 0:
                    return (T) new ChangeNumberViewModel(viewModelComponent.newChangeNumberRepository());

                    case 1:
                    // Contacts, EditContact and Start view models also take the module's application,
                    // besides their repository.
                    return (T) new ContactsViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), viewModelComponent.newContactsRepository());

                    case 2:
                    return (T) new ConversationsViewModel(viewModelComponent.newConversationsRepository());

                    case 3:
                    return (T) new CreateMessageViewModel(viewModelComponent.newCreateMessageContactRepository());

                    case 4:
                    return (T) new EditContactViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), viewModelComponent.newEditContactRepository());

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
                    // The only view model built with no constructor arguments.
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
                    return (T) new StartViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), viewModelComponent.newStartRepository());

                    default:
                    // Ids outside 0 to 18 end here, with the id as the message.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Needs an Activity before build(). The app and retained components are fixed when
     * newActivityComponentBuilder creates the builder.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private Activity activity;

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException if activity(...) was not called first.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, retainedComponent, activity);
        }
        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity throws NullPointerException here, before build() is reached.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Scope for one activity. It owns a cached navigator bound to its activity and injects the
     * navigator and PhoneNumberKit into the activities that take them. It also hands out fragment
     * component builders and the view-model factory.
     */
    private static final class ActivityComponentImpl extends ActivityComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private final Activity activity;

        private final ActivityComponentImpl selfRef = this;

        /**
         * Uncached provider that builds a new ActivityNavigator on each get(). Within this class
         * only navigatorProvider wraps it, and injections read navigatorProvider.
         */
        private javax.inject.Provider<ActivityNavigator> navigatorFactoryProvider;

        /**
         * DoubleCheck wrapper over navigatorFactoryProvider. It gives one ActivityNavigator per
         * activity component, shared with the fragment components built from it.
         */
        private javax.inject.Provider<Navigator> navigatorProvider;
        private ActivityComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent, Activity activityParam) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;


            // SwitchingProvider case 0 reads this field when the navigator is first requested, not
            // when initialize runs.
            this.activity = activityParam;

            initialize(activityParam);


        }
        /**
         * Each private inject helper below hands dependencies to its target through a static
         * setter class and returns the same instance. The navigator comes from the cached
         * per-activity provider, so all injections through one activity component receive the same
         * ActivityNavigator.
         */
        private BannedUserActivity injectBannedUserActivity(BannedUserActivity instance) {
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

        /**
         * Receives two dependencies: the activity's navigator and the app-wide PhoneNumberKit. The
         * first kit request in this app component builds the kit from the module's application;
         * after that the cached kit is reused.
         */
        private MessagesActivity injectMessagesActivity(MessagesActivity instance) {
            MessagesActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            MessagesActivityFieldInjector.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private NumberTypeActivity injectNumberTypeActivity(NumberTypeActivity instance) {
            NumberTypeActivityBindings.setNavigator(instance, navigatorProvider.get());
            return instance;
        }

        /**
         * Only the PhoneNumberKit is set here; no navigator is passed.
         */
        private PlansActivity injectPlansActivityFields(PlansActivity instance) {
            PlansActivityFields.injectPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private PreviewContactActivity injectPreviewContactActivity(PreviewContactActivity instance) {
            PreviewActivityFieldInjector.setNavigator(instance, navigatorProvider.get());
            PreviewActivityFieldInjector.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        /**
         * The SelectArea, SelectCountry, SelectNumber, Settings, PreviewContact and Messages
         * helpers each set both the navigator and the kit. The remaining helpers with a body set
         * only the navigator, except the Plans helper, which sets only the kit.
         */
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
        /**
         * Creates providers only; the ActivityNavigator itself is built on the first
         * navigatorProvider.get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final Activity activityParam) {
            this.navigatorFactoryProvider = new SwitchingProvider<ActivityNavigator>(appComponent, retainedComponent, selfRef, 0);
            // The raw Provider cast lets DoubleCheck.provider accept the typed provider. The
            // result caches the navigator for the lifetime of this activity component.
            this.navigatorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) navigatorFactoryProvider);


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
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            // Each call builds a new factory from the view-model key set and a new
            // ViewModelComponentBuilder carrying the app and retained components. View model
            // components are therefore parented by the retained component, not by this activity
            // component.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClassNames(), new ViewModelComponentBuilder(appComponent, retainedComponent));
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder newFragmentComponentBuilder() {
            // Each fragment component built from the returned builder refers back to this activity
            // component, which is how fragments reach its cached navigator.
            return new FragmentComponentBuilder(appComponent, retainedComponent, selfRef);
        }

        /**
         * Each of these overrides that has a body forwards to the matching private helper.
         */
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
            injectPlansActivityFields(activity);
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

        /**
         * Builds a new set of 19 keys, one taken from each KeyProvider. getInternalFactoryFactory
         * passes this set to the factory.
         */
        public Set<String> viewModelClassNames() {
            return dagger.internal.SetBuilder.<String>newSetBuilder(19).add(ChangeNumberViewModelKeyProvider.viewModelKey()).add(ContactsViewModelKeyProvider.viewModelKey()).add(ConversationsViewModelKeyProvider.viewModelKey()).add(CreateMessageViewModelKeyProvider.viewModelKey()).add(EditContactViewModelKeyProvider.viewModelKey()).add(MainViewModelKeyProvider.viewModelKey()).add(ManageNumbersViewModelKeyProvider.viewModelKey()).add(ManagePlansViewModelKeyProvider.viewModelKey()).add(MessagesViewModelKeyProvider.viewModelKey()).add(NumberTypesViewModelKeyProvider.viewModelKey()).add(OnBoardingScreenViewModelKeyProvider.viewModelKey()).add(PackagesViewModelKeyProvider.viewModelKey()).add(PlansViewModelKeyProvider.viewModelKey()).add(PreviewViewModelKeyProvider.viewModelKey()).add(SelectAreaViewModelKeyProvider.viewModelKey()).add(SelectCountryViewModelKeyProvider.viewModelKey()).add(SelectNumberViewModelKeyProvider.viewModelKey()).add(SettingsViewModelKeyProvider.viewModelKey()).add(StartViewModelKeyProvider.viewModelKey()).build();
        }

        /**
         * Activity-level SwitchingProvider. Id 0 is its only binding and yields a new
         * ActivityNavigator per call; reuse comes from the DoubleCheck wrapper set up in
         * initialize.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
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
                    // The navigator is bound to the Activity that was given to
                    // ActivityComponentBuilder.activity(...).
                    return (T) new ActivityNavigator(activityComponent.activity);

                    default:
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Needs a Fragment before build(). The three ancestor references come from
     * ActivityComponentImpl.newFragmentComponentBuilder.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        @Override
        public FragmentComponentBase build() {
            // Throws IllegalStateException if fragment(...) was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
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
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Collects the two per-view-model inputs. The ancestor references are fixed by the activity
     * component that created this builder.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;

        private SavedStateHandle savedStateHandle;

        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

        @Override
        public ViewModelComponentBase build() {
            // Both inputs are required and checked in turn, so a missing SavedStateHandle is
            // reported before a missing lifecycle.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
        }
        private ViewModelComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle throws NullPointerException at this point instead of in build().
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(
                dagger.hilt.android.ViewModelLifecycle lifecycle) {
            // Same null check as the handle setter; a null lifecycle is rejected before it is
            // stored.
            this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Scope for one fragment. It caches nothing of its own: it reads the navigator from its
     * activity component and the PhoneNumberKit from the app component.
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
            // Reading the activity component's cached provider means this fragment receives the
            // same ActivityNavigator that the component hands to its activity injections.
            ContactsFragmentBindings.injectNavigator(instance, activityComponent.navigatorProvider.get());
            return instance;
        }

        private ConversationsFragment injectConversationsFragment(ConversationsFragment instance) {
            ConversationsFragmentBindings.injectNavigator(instance, activityComponent.navigatorProvider.get());
            return instance;
        }

        private ManageNumberBottomSheet injectManageNumberBottomSheet(
            ManageNumberBottomSheet instance) {
            // This bottom sheet receives only the app-wide PhoneNumberKit.
            ManageNumbersBottomSheetFields.injectPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private PhoneNumberSheet injectPhoneNumberSheet(PhoneNumberSheet instance) {
            // The same cached kit as every other injection in this app component.
            PreviewSheetFieldInjector.setPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        private PickAnotherNumberSheet injectPickAnotherNumberSheet(
            PickAnotherNumberSheet instance) {
            // Receives only the navigator shared with the activity component.
            PlansBottomSheetFields.injectNavigator(instance, activityComponent.navigatorProvider.get());
            return instance;
        }

        private PlansFragment injectPlansFragmentFields(PlansFragment instance) {
            PlansFragmentFields.injectNavigator(instance, activityComponent.navigatorProvider.get());
            // Receives both the navigator and the kit, in that order.
            PlansFragmentFields.injectPhoneNumberKit(instance, appComponent.phoneNumberKitProvider.get());
            return instance;
        }

        @Override
        public void injectBaseFragment(BaseFragment fragment) {
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment obtains a new factory built with
            // the same retained component as its activity.
            return activityComponent.getInternalFactoryFactory();
        }

        /**
         * Each entry method with a body forwards to its private helper.
         */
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
        public void injectPlansBottomSheetEntry(PickAnotherNumberSheet fragment) {
            injectPickAnotherNumberSheet(fragment);
        }

        @Override
        public void injectPlansFragmentEntry(PlansFragment fragment) {
            injectPlansFragmentFields(fragment);
        }

        @Override
        public void injectChangeNumberMenuEntry(ChangeNumberMenuFragment fragment) {
        }
    }
}
