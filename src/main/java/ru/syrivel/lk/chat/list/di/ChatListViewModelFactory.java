/*
 * Builds the chat list view model for a fragment from injected providers. get() first resolves the
 * fragment and six of the providers. It then null-checks the module, those values and three
 * providers that are passed on unresolved. Next it wraps the collaborators in a factory registered
 * under the ChatListViewModel class. Finally it asks an androidx ViewModelProvider scoped to the
 * fragment for the instance. Because that provider is scoped to the fragment, repeated calls for
 * the same fragment return the stored instance rather than a new one.
 */
package ru.syrivel.lk.chat.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.chat.list.model.ChatListViewModel;
import ru.syrivel.lk.chat.list.view.ChatListFragment;

import unnamed.BaseListScreen;
import unnamed.ChatEventBusConsumer;
import unnamed.ChatListOptions;
import unnamed.ComponentRegistry;
import unnamed.DateTimeFormatHolder;
import unnamed.DependencyProvider6;
import unnamed.DistanceUseCaseProvider;
import unnamed.EventTracker;
import unnamed.GatewayRepository2;
import unnamed.ChatListUseCase;
import unnamed.MakeSurveyShownUseCase;
import unnamed.NullChecks;
import unnamed.OnboardingDelegate;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Every field is a provider, so no dependency is looked up when this object is built. Lookups
 * happen only when get() runs.
 */
public final class ChatListViewModelFactory implements Provider {
    public final ComponentRegistry module;
    public final Provider2<ChatListFragment> fragment;
    public final Provider2<SchedulerProvider> schedulers;
    public final Provider2<DateTimeFormatHolder> cellsBuilder;
    public final Provider2<ChatListUseCase> chatUseCase;
    public final Provider2<BaseListScreen> pagedEhrDelegate;
    public final Provider2<ChatEventBusConsumer> chatEventBusConsumer;
    public final Provider2<EventTracker> eventTracker;
    public final Provider2<GatewayRepository2> getSurveyBlockPreferencesUseCase;
    public final Provider2<MakeSurveyShownUseCase> makeSurveyShownUseCase;
    public final Provider2<OnboardingDelegate> onboardingDynamicDelegate;

    /**
     * Each argument is stored as given, with no checks. A null provider shows up only in get(), as
     * a NullPointerException on its get() call or as a failed null check.
     */
    public ChatListViewModelFactory(ComponentRegistry module, Provider2<ChatListFragment> fragment, Provider2<SchedulerProvider> schedulers, Provider2<DateTimeFormatHolder> cellsBuilder, Provider2<ChatListUseCase> chatUseCase, Provider2<BaseListScreen> pagedEhrDelegate, Provider2<ChatEventBusConsumer> chatEventBusConsumer, Provider2<EventTracker> eventTracker, DependencyProvider6 getSurveyBlockPreferencesUseCase, DistanceUseCaseProvider makeSurveyShownUseCase, ChatListOptions onboardingDynamicDelegate) {
        this.module = module;
        this.fragment = fragment;
        this.schedulers = schedulers;
        this.cellsBuilder = cellsBuilder;
        this.chatUseCase = chatUseCase;
        this.pagedEhrDelegate = pagedEhrDelegate;
        this.chatEventBusConsumer = chatEventBusConsumer;
        this.eventTracker = eventTracker;
        this.getSurveyBlockPreferencesUseCase = getSurveyBlockPreferencesUseCase;
        this.makeSurveyShownUseCase = makeSurveyShownUseCase;
        this.onboardingDynamicDelegate = onboardingDynamicDelegate;
    }

    @Override
    public final Object get() {
        // These seven get() calls all run before any null check, so a provider that throws does so
        // first. A null value it returns is then reported below under the parameter name given in
        // the check.
        ChatListFragment chatListFragment = this.fragment.get();
        BaseListScreen baseListScreen = this.pagedEhrDelegate.get();
        ChatEventBusConsumer chatEventBusConsumer = this.chatEventBusConsumer.get();
        EventTracker eventTracker = this.eventTracker.get();
        GatewayRepository2 gatewayRepository2 = this.getSurveyBlockPreferencesUseCase.get();
        MakeSurveyShownUseCase makeSurveyShownUseCase = this.makeSurveyShownUseCase.get();
        OnboardingDelegate onboardingDelegate = this.onboardingDynamicDelegate.get();
        // null check on the module
        this.module.getClass();
        NullChecks.checkNotNullParameter("fragment", chatListFragment);
        // Schedulers, cells builder and chat use case are handed on as providers, not resolved
        // values. The checks here test the provider objects themselves, and their get() is not
        // called in this method.
        Provider2<SchedulerProvider> provider2 = this.schedulers;
        NullChecks.checkNotNullParameter("schedulers", provider2);
        Provider2<DateTimeFormatHolder> provider22 = this.cellsBuilder;
        NullChecks.checkNotNullParameter("cellsBuilder", provider22);
        Provider2<ChatListUseCase> provider23 = this.chatUseCase;
        NullChecks.checkNotNullParameter("chatUseCase", provider23);
        NullChecks.checkNotNullParameter("pagedEhrDelegate", baseListScreen);
        NullChecks.checkNotNullParameter("chatEventBusConsumer", chatEventBusConsumer);
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        NullChecks.checkNotNullParameter("getSurveyBlockPreferencesUseCase", gatewayRepository2);
        NullChecks.checkNotNullParameter("makeSurveyShownUseCase", makeSurveyShownUseCase);
        NullChecks.checkNotNullParameter("onboardingDynamicDelegate", onboardingDelegate);
        // The argument order follows this factory's constructor, not this class's field order. For
        // example, the event tracker comes after the survey-related use cases here, while its
        // field comes before them. Keep that order when adding or removing a dependency.
        ChatListModule$provideViewModel$1 factory = new ChatListModule$provideViewModel$1(provider2, provider22, provider23, baseListScreen, chatEventBusConsumer, gatewayRepository2, makeSurveyShownUseCase, eventTracker, onboardingDelegate);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Registers the factory under the Kotlin class object for ChatListViewModel, the same
        // class requested from the provider below, so the key and the request must stay in step.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ChatListViewModel.class), factory);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        // The provider uses the fragment's view-model store. If a ChatListViewModel is already
        // stored there, get() returns it and the factory built above goes unused. Otherwise the
        // factory creates one, and the store keeps it for later calls.
        ViewModelProvider viewModelProvider = new ViewModelProvider(chatListFragment, viewModelFactory);
        ChatListViewModel provideViewModel = viewModelProvider.get(ChatListViewModel.class);
        // Guards against a null view model before it is returned to the caller.
        ComponentRegistry.checkProvidesNonNull(provideViewModel);
        return provideViewModel;
    }
}
