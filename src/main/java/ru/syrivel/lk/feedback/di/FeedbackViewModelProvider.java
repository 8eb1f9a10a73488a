/*
 * Builds the EmailEditViewModel scoped to a FeedbackFragment. get() resolves three dependencies
 * from their providers and passes the other three on as providers. It hands all six to a creator
 * registered in a one-entry ViewModelFactory. AndroidX ViewModelProvider then decides, through the
 * fragment's ViewModelStore, whether that creator runs at all.
 */
package ru.syrivel.lk.feedback.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.ehr.di.EhrViewModelProvider;
import ru.syrivel.lk.feedback.view.FeedbackFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.EhrProvider;
import unnamed.EmailEditViewModel;
import unnamed.FormCache;
import unnamed.MainEhrUseCaseFactory;
import unnamed.ParameterChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ScreenViewModel;
import unnamed.SessionService;
import unnamed.SurveySentResultMapper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class FeedbackViewModelProvider implements Provider2 {
    public final SurveySentResultMapper module;
    public final Provider3<FeedbackFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<FormCache> sendFeedbackUseCaseProvider;
    public final Provider3<ScreenViewModel> formHolderProvider;
    public final Provider3<EhrProvider> getMainEhrUseCaseProvider;

    /**
     * The last two parameters arrive as EhrViewModelProvider and MainEhrUseCaseFactory but are
     * stored in fields typed Provider3<ScreenViewModel> and Provider3<EhrProvider>, so those
     * classes must stay assignable to these types.
     */
    public FeedbackViewModelProvider(SurveySentResultMapper module, Provider3<FeedbackFragment> fragmentProvider, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<SessionService> eventTrackerProvider, Provider3<FormCache> sendFeedbackUseCaseProvider, EhrViewModelProvider formHolderProvider, MainEhrUseCaseFactory getMainEhrUseCaseProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
        this.formHolderProvider = formHolderProvider;
        this.getMainEhrUseCaseProvider = getMainEhrUseCaseProvider;
    }

    @Override
    public final Object get() {
        FeedbackFragment fragment = this.fragmentProvider.get();
        ScreenViewModel formHolder = this.formHolderProvider.get();
        EhrProvider getMainEhrUseCase = this.getMainEhrUseCaseProvider.get();
        // Dereferences module only so that a null module fails here with NullPointerException;
        // nothing else of it is used.
        this.module.getClass();
        ParameterChecks.checkNotNullParameter("fragment", fragment);
        // Schedulers, event tracker and the send-feedback use case are not resolved here: their
        // providers themselves are checked and passed to the creator, so get() never calls them.
        Provider3<AppointmentSourceProvider> schedulersProvider = this.schedulersProvider;
        ParameterChecks.checkNotNullParameter("schedulers", schedulersProvider);
        Provider3<SessionService> eventTrackerProvider = this.eventTrackerProvider;
        ParameterChecks.checkNotNullParameter("eventTracker", eventTrackerProvider);
        Provider3<FormCache> sendFeedbackUseCaseProvider = this.sendFeedbackUseCaseProvider;
        ParameterChecks.checkNotNullParameter("sendFeedbackUseCase", sendFeedbackUseCaseProvider);
        ParameterChecks.checkNotNullParameter("formHolder", formHolder);
        ParameterChecks.checkNotNullParameter("getMainEhrUseCase", getMainEhrUseCase);
        // The fragment is not given to the creator; it serves only as the ViewModelStoreOwner
        // below.
        FeedbackModule$provideFeedbackViewModel$1 creator = new FeedbackModule$provideFeedbackViewModel$1(schedulersProvider, eventTrackerProvider, sendFeedbackUseCaseProvider, formHolder, getMainEhrUseCase);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(EmailEditViewModel.class), creator);
        ViewModelFactory factory = viewModelFactoryBuilder.build();
        // ViewModelProvider returns the EmailEditViewModel already held in the fragment's store if
        // there is one, and calls the factory only otherwise; in the first case the dependencies
        // resolved above go unused.
        EmailEditViewModel emailEditViewModel = new ViewModelProvider(fragment, factory).get(EmailEditViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(emailEditViewModel);
        return emailEditViewModel;
    }
}
