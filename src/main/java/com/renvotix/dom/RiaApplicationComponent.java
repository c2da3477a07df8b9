/*
 * Declares the app-wide Dagger graph, built from five modules and a ProvidersFacade instance
 * supplied when it is built. Objects that Dagger does not create, such as activities, fragments,
 * view models, a messaging service and DomDataProvider, get their fields through the inject
 * methods. Other code fetches single objects through the provision methods, and screen-level
 * graphs open through the plus factories, which can use every binding here. The component also
 * serves as an AppProvider.
 */
package com.renvotix.dom;

import com.renvotix.core_api.database.CacheDao;
import com.renvotix.core_api.mediators.AppProvider;
import com.renvotix.core_api.mediators.ProvidersFacade;
import com.renvotix.dom.bottombar.BottomNavViewModel;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.datalayer.di.ApplicationModule;
import com.renvotix.dom.datalayer.di.DomDataProviderModule;
import com.renvotix.dom.datalayer.di.NetworkServiceModule;
import com.renvotix.dom.datalayer.di.PreferencesModule;
import com.renvotix.dom.datalayer.di.RepositoryModule;
import com.renvotix.dom.datalayer.network.ApiEndpoint;
import com.renvotix.dom.favourites.subscriptions.di.SubscriptionsPageComponent;
import com.renvotix.dom.login.DiiaActivity;
import com.renvotix.dom.login.LoginMainActivity;
import com.renvotix.dom.login.LoginPhoneEmailActivity;
import com.renvotix.dom.maps.ViewNewbuildOnMapFragment;
import com.renvotix.dom.maps.googleMap.MapActivityNewBuilds;
import com.renvotix.dom.maps.googleMap.MapSelectedSearchActivity;
import com.renvotix.dom.maps.googleMap.MapSelectedSearchActivityV2;
import com.renvotix.dom.maps.mapbox.MapboxMapFragment;
import com.renvotix.dom.maps.viewAdvertOnMap.ViewAdvertOnMapFragment;
import com.renvotix.dom.notifications.di.NotificationModule;
import com.renvotix.dom.notifications.di.NotificationSubcomponent;
import com.renvotix.dom.notifications.di.NotificationViewModule;
import com.renvotix.dom.notifications.di.NotificationViewSubcomponent;
import com.renvotix.dom.presentationlayer.activity.appcomment.SendAppCommentViewModel;
import com.renvotix.dom.presentationlayer.activity.searchResultNewbuild.SearchResultNewbuildActivity;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyActivityViewModel;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyV2Activity;
import com.renvotix.dom.presentationlayer.activity.searchresultsecondaryrealty.SearchResultSecondaryRealtyV3Activity;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di.AdvertDuplicatesComponent;
import com.renvotix.dom.presentationlayer.fragment.advertDuplicates.di.AdvertDuplicatesModule;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsModule;
import com.renvotix.dom.presentationlayer.fragment.chat.advertdetails.di.AdvertDetailsSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di.AnsweringMachineChatModule;
import com.renvotix.dom.presentationlayer.fragment.chat.answering_machine.di.AnsweringMachineChatSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di.ChatButtonExplanationModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatbuttonexplanation.di.ChatButtonExplanationSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatlist.di.ChatListSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesModule;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.di.ChatMessagesSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.di.ComplaintModule;
import com.renvotix.dom.presentationlayer.fragment.chat.complaint.di.ComplaintSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.di.ChatFeedbackModule;
import com.renvotix.dom.presentationlayer.fragment.chat.feedback.di.ChatFeedbackSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.chat.setting.di.SettingChatModule;
import com.renvotix.dom.presentationlayer.fragment.chat.setting.di.SettingChatSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.di.MegaPhotoModule;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.di.MegaPhotoSubcomponent;
import com.renvotix.dom.presentationlayer.fragment.menu.MenuViewModel;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.di.NotificationSettingsModule;
import com.renvotix.dom.presentationlayer.fragment.notificationsettings.di.NotificationSettingsSubcomponent;
import com.renvotix.dom.services.MyFirebaseMessagingService;
import com.renvotix.riachat.ChatPreferencesManager;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Only these five modules are installed. Any binding an inject target or subcomponent needs must
 * come from them, from the bound ProvidersFacade, from an injectable constructor or from a
 * subcomponent's own module.
 */
@Component(modules = {ApplicationModule.class,
        NetworkServiceModule.class,
        PreferencesModule.class,
        DomDataProviderModule.class,
        RepositoryModule.class})

public interface RiaApplicationComponent extends AppProvider {

    // Each inject method fills the injected fields of an object that already exists, and must run
    // before those fields are read. The overload is chosen by the static type passed, so a
    // subclass passed as its parent type gets only the parent's fields.
    void inject(ApplicationObserver mObserver);

    void inject(DiiaActivity activity);

    void inject(UserProfileActivity activity);

    // The other files here build DomDataProvider with new, so Dagger never constructs it; its
    // injected members are set only when this is called on each instance.
    void inject(DomDataProvider provider);

    void inject(SettingsActivity activity);

    void inject(BottomNavViewModel viewModel);

    void inject(SearchResultSecondaryRealtyActivityViewModel viewModel);

    void inject(SearchResultNewbuildActivity activity);

    void inject(DeepLinkActivity activity);

    void inject(SearchResultSecondaryRealtyV2Activity activity);

    void inject(ViewAdvertOnMapFragment fragmentView);

    void inject(LoginPhoneEmailActivity activity);

    void inject(ViewNewbuildOnMapFragment fragment);

    void inject(MapActivityNewBuilds activity);

    void inject(MenuViewModel viewModel);

    void inject(MapSelectedSearchActivity activity);

    void inject(MapSelectedSearchActivityV2 activity);

    void inject(LoginMainActivity activity);

    void inject(SearchResultSecondaryRealtyV3Activity activity);

    void inject(SendAppCommentViewModel viewModel);

    void inject(MyFirebaseMessagingService service);

    void inject(MapboxMapFragment fragment);

    // Read by the login activities' members injectors.
    ApiEndpoint endpoint();

    // Provision methods like this give objects from the graph to code that has no injection of its
    // own.
    ChatPreferencesManager getChatPreferencesManager();

    CacheDao getCache();

    // Unlike the factories below, this one takes no module, and those overloads differ only in the
    // module type they take. Each call returns a new subcomponent instance.
    SubscriptionsPageComponent plus();

    // The module passed in is installed in the new subcomponent, so the values it carries exist
    // only inside that subcomponent.
    NotificationSubcomponent plus(NotificationModule notificationModule);

    NotificationViewSubcomponent plus(NotificationViewModule notificationModule);

    AdvertDuplicatesComponent plus(AdvertDuplicatesModule advertDuplicatesModule);

    AdvertDetailsSubcomponent plus(AdvertDetailsModule advertDetailsModule);

    AnsweringMachineChatSubcomponent plus(AnsweringMachineChatModule answeringMachineChatModule);

    ChatButtonExplanationSubcomponent plus(ChatButtonExplanationModule chatButtonExplanationModule);

    ChatListSubcomponent plus(ChatListModule chatListModule);

    ChatMessagesSubcomponent plus(ChatMessagesModule chatMessagesModule);

    ComplaintSubcomponent plus(ComplaintModule complaintModule);

    ChatFeedbackSubcomponent plus(ChatFeedbackModule chatFeedbackModule);

    SettingChatSubcomponent plus(SettingChatModule settingChatModule);

    MegaPhotoSubcomponent plus(MegaPhotoModule megaPhotoModule);

    NotificationSettingsSubcomponent plus(NotificationSettingsModule notificationSettingsModule);

    // Setters for modules with a no-argument constructor may be skipped, and Dagger creates those
    // modules itself. build() throws IllegalStateException when a module that needs arguments was
    // not set.
    @Component.Builder
    interface Builder {

        Builder applicationModule(ApplicationModule applicationModule);

        Builder networkServiceModule(NetworkServiceModule networkServiceModule);

        Builder repositoryModule(RepositoryModule repositoryModule);

        Builder preferencesModule(PreferencesModule preferencesModule);

        Builder domDataProviderModule(DomDataProviderModule domDataProviderModule);

        /**
         * Binds the given object itself into the graph; leaving it unset makes build() throw
         * IllegalStateException.
         */
        @BindsInstance
        Builder providersFacade(ProvidersFacade providersFacade);

        RiaApplicationComponent build();
    }

}
