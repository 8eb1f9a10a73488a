/*
 * Routes values from RxJava streams to one of several screen handlers, chosen by the caseIndex
 * fixed at construction, with target as the object each handler casts to and updates. Each accept
 * call runs exactly one switch branch. Some branches turn a Throwable into a zero-data item, some
 * push a loading or empty state, and case 4 rebuilds the chat screen's event and message
 * subscriptions. The instance holds no mutable state of its own, because every field is final. All
 * shared state lives in the target, so the caller must pair each index with a matching target
 * type.
 */
package unnamed;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.survey.model.SurveyTrigger;

/**
 * Shared consumer that routes each accepted value to the handler selected by {@code caseIndex},
 * using {@code target} as the owning object.
 */
public final class CaseDispatcher implements io.reactivex.functions.Consumer {
    /**
     * Fixed selector for the switch in accept. Every value other than 0–8 and 10 reaches the
     * default branch, which expects a PediatricsGrowthDetailViewModel target.
     */
    public final int caseIndex;
    /**
     * The object each branch casts and mutates. The constructor does not check that it matches
     * caseIndex, so a mismatch surfaces only at the first accept.
     */
    public final Object target;

    public CaseDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // caseIndex picks the handler, and target must be of the type that case casts to, or a
        // ClassCastException is thrown. Any index outside 0–11 falls through to the default
        // branch. Cases 9 and 11 (other versions of DisposableHolder and
        // EhrNameEditor) are left out.
        switch(this.caseIndex) {
            // On the error path the Throwable becomes a single zero-data item, and the view state
            // is replaced whole, with null and false for its other two fields.
            case 0: {
                ChoosePatientTypeViewModel viewModel = (ChoosePatientTypeViewModel)this.target;
                Throwable it = (Throwable)obj;
                ChoosePatientViewState state = new ChoosePatientViewState(kotlin.collections.CollectionsKt.listOf(viewModel.zeroDataHandler.fromError(it)), null, false);
                viewModel.viewStateSource.setValue(state);
                return;
            }
            case 1: {
                ScheduleViewModel viewModel = (ScheduleViewModel)this.target;
                PagedContentData result = (PagedContentData)obj;
                viewModel.getMainScheduleState().onResult(result);
                // The loaded event is sent only during the initial load, and only after the
                // result has been handled.
                if(viewModel.isInitialLoad()) {
                    viewModel.getEventsState().setValue(ScheduleEvent.PagedDataLoaded.INSTANCE);
                }
                return;
            }
            case 2: {
                AppRatingViewModelDelegate delegate = (AppRatingViewModelDelegate)this.target;
                ChatState appRatingFeedbackModel = (ChatState)obj;
                NullChecks.checkNotNullParameter("this$0", delegate);
                NullChecks.checkNotNullParameter("appRatingFeedbackModel", appRatingFeedbackModel);
                // Only Failed and Idle are handled. Failed forwards its reason inside
                // SurveyState.Failure, and Idle maps to SurveyState.Empty.
                if(appRatingFeedbackModel instanceof ChatState.Failed) {
                    delegate.getEventSubject().onNext(new SurveyState.Failure(((ChatState.Failed)appRatingFeedbackModel).getReason()));
                    return;
                }
                if(NullChecks.areEqual(appRatingFeedbackModel, ChatState.Idle.INSTANCE)) {
                    delegate.getEventSubject().onNext(SurveyState.Empty.INSTANCE);
                    return;
                }
                // Any other ChatState value ends here, so a new ChatState subtype makes accept
                // throw until it gets its own branch.
                throw new NoWhenBranchMatchedException();
            }
            case 3: {
                RegistrationStep3ViewModel viewModel = (RegistrationStep3ViewModel)this.target;
                File file = (File)obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // A null file is ignored and leaves the registration result untouched.
                if(file != null) {
                    // file.length() is in bytes, so a file of 10,000,001 bytes fails this check
                    // while one of exactly 10,000,000 bytes passes.
                    boolean sizeAllowed = file.length() <= 10000000L;
                    boolean valid = true;
                    StateHolder fileSizeError = viewModel.getRegistrationResult();
                    ResourceProvider resourcesManager = viewModel.getResourcesManager();
                    // The valid flag makes each non-null file publish exactly one value: a size
                    // error, a format error, or FileFound. The format check runs only when the
                    // size check passes.
                    if(!sizeAllowed) {
                        fileSizeError.setValue(new ImportResult.Error(resourcesManager.getString(R.string.add_card_file_limit_size)));
                        valid = false;
                    }
                    else {
                        String fileName = file.getName();
                        NullChecks.checkParameterIsNotNull("file.name", fileName);
                        // Flag 2 is Pattern.CASE_INSENSITIVE, and matches() must cover the whole
                        // name, so "scan.PDF" passes while "scan.pdf.txt" fails.
                        Pattern patternObject = Pattern.compile("^.*\\.(jpg|jpeg|png|bmp|tiff|gif|pdf)$", 2);
                        Matcher matcher = patternObject.matcher(fileName);
                        if(!matcher.matches()) {
                            fileSizeError.setValue(new ImportResult.Error(resourcesManager.getString(R.string.add_card_wrong_format)));
                            valid = false;
                        }
                    }
                    if(valid) {
                        fileSizeError.setValue(new ImportResult.FileFound(file));
                        // The saved token is the file path. It is set only on success, after
                        // FileFound is published.
                        viewModel.setSavedToken(file.getPath());
                    }
                }
                return;
            }
            case 4: {
                ChatConversationViewModel viewModel = (ChatConversationViewModel)this.target;
                Triple triple = (Triple)obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // The triple carries the chat details, the message count and an optional EHR
                // model, in that order.
                ChatListItem chatDetails = (ChatListItem)triple.getFirst();
                Integer messagesCount = (Integer)triple.getSecond();
                OptionalValue ehrOption = (OptionalValue)triple.getThird();
                // Disposing the previous event subscription first keeps repeated triples from
                // stacking listeners for the same chat.
                io.reactivex.disposables.Disposable subscription = viewModel.pendingSubscription;
                if(subscription != null) {
                    subscription.dispose();
                }
                // Two filters run in sequence: the first keeps only ChatIdsState events, and the
                // second keeps those that EventIdPredicate accepts for this view model's chatId.
                io.reactivex.Flowable eventStream = new io.reactivex.internal.operators.flowable.FlowableFilter(new io.reactivex.internal.operators.flowable.FlowableFilter(viewModel.chatEventBusConsumer.getEvents(), (io.reactivex.functions.Predicate) it -> it instanceof ChatIdsState), new EventIdPredicate(viewModel.chatId));
                SchedulerProvider schedulerProvider = viewModel.getSchedulers();
                io.reactivex.Flowable subscribedOn = eventStream.subscribeOn(schedulerProvider.io());
                io.reactivex.Scheduler mainScheduler = schedulerProvider.main();
                // These checks run before FlowableObserveOn is built. A null main scheduler throws
                // here, and verifyPositive rejects a non-positive buffer size.
                if(mainScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                int bufferSize = io.reactivex.Flowable.bufferSize();
                io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                // delayError is false, so an upstream error reaches the main scheduler without
                // waiting behind queued events.
                FlowableObserveOn observedOn = new FlowableObserveOn(subscribedOn, mainScheduler, false, bufferSize);
                // An event for this chat clears its pending notification (the consumer's name is lost;
                // refreshPendingChat is the view model's member for it).
                viewModel.pendingSubscription = viewModel.untilCleared(observedOn.subscribe((io.reactivex.functions.Consumer) it -> viewModel.refreshPendingChat(), new ErrorLogConsumer2(0)));
                NullChecks.checkParameterIsNotNull("chatDetails", chatDetails);
                NullChecks.checkParameterIsNotNull("messagesCount", messagesCount);
                int count = messagesCount;
                EhrModel ehrInfo = (EhrModel)ehrOption.value;
                ChatStatusModel chatStatus = chatDetails.getStatus();
                viewModel.chatStatusSubject.onNext(chatStatus);
                // A missing title emits null instead of a SurveyTrigger.
                SurveyTrigger surveyTrigger = chatDetails.getTitle() == null ? null : new SurveyTrigger(chatDetails.getTitle());
                viewModel.surveyTriggerSubject.onNext(surveyTrigger);
                // Patient data is overwritten only when an EHR is present, so an empty option
                // keeps the earlier value.
                if(ehrInfo != null) {
                    viewModel.patientData = FragmentUtils2.toAppointmentPatientData(ehrInfo);
                }
                // Only a positive count starts loading and fetching history.
                if(count > 0) {
                    // Back to the first load state (resetHistoryState is a lost name).
                    viewModel.updateHistoryState(LoadState2.Loading.INSTANCE);
                    // This is the same dispose-then-replace step as pendingSubscription, applied
                    // to the ScreenState10 stream. These events are subscribed on io and are not
                    // moved to the main scheduler.
                    io.reactivex.disposables.Disposable previous = viewModel.pendingDisposable;
                    if(previous != null) {
                        previous.dispose();
                    }
                    io.reactivex.Flowable eventsOnIo = new io.reactivex.internal.operators.flowable.FlowableFilter(viewModel.chatEventBusConsumer.getEvents(), (io.reactivex.functions.Predicate) it -> it instanceof ScreenState10).subscribeOn(schedulerProvider.io());
                    viewModel.pendingDisposable = viewModel.untilCleared(eventsOnIo.subscribe(new DispatchingConsumer2(4, viewModel), new ErrorLogConsumer2(2)));
                    // The notification summary for this chat id is fetched on io and delivered on
                    // main. CallbackDispatcher case 3 receives each item, ActionDispatcher case 1
                    // receives errors, and completion is a no-op.
                    io.reactivex.Observable messagesRequest = viewModel.chatMessagesRepository.getNotificationSummary(chatDetails.getChatId()).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main());
                    LambdaObserver observer = new LambdaObserver(new CallbackDispatcher(3, viewModel), new ActionDispatcher(1, viewModel), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    messagesRequest.subscribe(observer);
                    // The observer is passed to untilCleared only after subscribing, and the
                    // return value is not stored, unlike the two event subscriptions.
                    viewModel.untilCleared(observer);
                    return;
                }
                // When the count is zero or negative, history becomes a single ItemsUpdate holding
                // the cells builder's empty-state cell.
                viewModel.historyStateSubject.onNext(new ChatHistoryState.ItemsUpdate(kotlin.collections.CollectionsKt.listOf(viewModel.cellsBuilder.getDelegate().getEmptyState())));
                return;
            }
            case 5: {
                CellListViewModel viewModel = (CellListViewModel)this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)obj;
                // The disposable argument is not used; this case only replaces the list with a
                // single loading cell.
                NullChecks.checkNotNullParameter("this$0", viewModel);
                viewModel.setListCells(kotlin.collections.CollectionsKt.listOf(LoadingCell2.INSTANCE));
                return;
            }
            case 6: {
                ErrorViewModel viewModel = (ErrorViewModel)this.target;
                Throwable error = (Throwable)obj;
                // The zero-data item replaces the whole questions list rather than being added to
                // it.
                viewModel.questionsState.set(kotlin.collections.CollectionsKt.listOf(viewModel.getZeroDataFactory().fromError(error)));
                return;
            }
            case 7: {
                CuprumBannersViewModel viewModel = (CuprumBannersViewModel)this.target;
                Throwable error = (Throwable)obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkParameterIsNotNull("error", error);
                // An error here leaves the banners empty, with the zero-data item carried inside
                // BannersState.Empty.
                viewModel.getBannersSubject().setValue(new BannersState.Empty(viewModel.getZeroDataFactory().fromError(error)));
                return;
            }
            case 8: {
                FeatureTogglesRepository repository = (FeatureTogglesRepository)this.target;
                FeatureToggles toggles = (FeatureToggles)obj;
                NullChecks.checkNotNullParameter("this$0", repository);
                // The fetch time is recorded before the toggles are checked and stored in config.
                repository.lastFetchedAt = System.currentTimeMillis();
                NullChecks.checkParameterIsNotNull("it", toggles);
                repository.config.setModel(toggles);
                return;
            }
            case 10: {
                DepartmentInfoViewModel viewModel = (DepartmentInfoViewModel)this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // As in case 5, the disposable is ignored, and the departments stream gets a
                // one-item list holding the loading cell.
                viewModel.getDepartmentsSubject().onNext(kotlin.collections.CollectionsKt.listOf(LoadingCell2.INSTANCE));
                return;
            }
            default: {
                PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel)this.target;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable)obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // Whatever index reached this branch, the record state is reset to Empty and the
                // disposable is ignored.
                viewModel.recordState.setValue(GrowthState.Empty.INSTANCE);
            }
        }
    }
}
