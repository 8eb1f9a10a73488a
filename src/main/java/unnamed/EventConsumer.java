package unnamed;

import io.reactivex.functions.Consumer;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.internal.operators.observable.ObservableRetryPredicate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import renrerel.kotlin.rx.RxExtensionsKt;

import kotlin.Pair;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.auth.password.change.model.PasswordChangeViewModel;
import ru.syrivel.lk.common.registration.BaseRegistrationFragment;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;

import timber.log.Timber;

/** Callback that runs one of several handlers on {@code target}, chosen by {@code kind}. */
public final class EventConsumer implements Consumer {
    /**
     * Cast to the type that the matching case in accept expects; a target of another type throws
     * ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public EventConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Any kind outside 0 to 8 falls to the default branch, so that branch's casts apply to it.
        switch (this.kind) {
            case 0:
                AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) this.target;
                LoadState4 loadState4 = (LoadState4) obj;
                if (loadState4 instanceof LoadState4.Ready) {
                    appointmentEventHandler.responseHandler.postResult(new ScreenState11.WarningMessage(appointmentEventHandler.resources.getString(R.string.confirm_appointment_another_error_title), appointmentEventHandler.resources.getFormattedString(R.string.confirm_appointment_another_error_message, appointmentEventHandler.getServicePhone())));
                    return;
                } else if (loadState4 instanceof LoadState4.Failed) {
                    // The limit shown in the message comes from an integer resource.
                    appointmentEventHandler.responseHandler.postResult(new ScreenState11.MessageDialog(appointmentEventHandler.resources.getString(R.string.confirm_appointment_limit_error), appointmentEventHandler.resources.getFormattedString(R.string.confirm_appointment_limit_error_message, Integer.valueOf(appointmentEventHandler.resources.getInteger2(R.integer.no_auth_limit_for_oz)), appointmentEventHandler.getServicePhone())));
                    return;
                } else if (loadState4 instanceof LoadState4.Empty) {
                    String str2 = appointmentEventHandler.textProvider.getText();
                    DoctorModels.DoctorInfo doctorInfo = appointmentEventHandler.getDoctorInfo();
                    if (doctorInfo != null) {
                        long longValue = doctorInfo.doctorId;
                        DoctorModels.DoctorInfo doctorInfo2 = appointmentEventHandler.getDoctorInfo();
                        if (doctorInfo2 != null) {
                            String str3 = doctorInfo2.doctorName;
                            if (str3 != null) {
                                DateModel selectedDate = appointmentEventHandler.getSelectedDate();
                                if (selectedDate != null) {
                                    long j = appointmentEventHandler.timeSlot.startTime;
                                    DateTimeModel dateTimeModel = new DateTimeModel(j);
                                    appointmentEventHandler.responseHandler.postResult(new ScreenState11.AppointmentConfirmation(longValue, str3, appointmentEventHandler.clinicAddress.getText(), appointmentEventHandler.department.getText(), appointmentEventHandler.appointmentType.getText(), appointmentEventHandler.preparation.getText(), str2, selectedDate, dateTimeModel, appointmentEventHandler.insurance.getText()));
                                }
                            }
                        }
                    }
                    return;
                } else {
                    // States other than Ready, Failed and Empty post nothing.
                    return;
                }
            case 1:
                ChooseDoctorViewModel chooseDoctorViewModel = (ChooseDoctorViewModel) this.target;
                Throwable th = (Throwable) obj;
                // The error is logged before the zero-data view replaces the list, as a
                // one-element list.
                Timber.e(th);
                chooseDoctorViewModel.getStateSubject().onNext(kotlin.collections.CollectionsKt.listOf(chooseDoctorViewModel.zeroDataFactory.fromError(th)));
                return;
            case 2:
                TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) this.target;
                // The subscription token is unused; the event only marks the start of loading.
                io.reactivex.disposables.Disposable subscriptionToken = (io.reactivex.disposables.Disposable) obj;
                timeChooseViewModel.showLoading();
                return;
            case 3:
                PasswordChangeViewModel passwordChangeViewModel = (PasswordChangeViewModel) this.target;
                SubscriptionToken subscriptionToken2 = (SubscriptionToken) obj;
                passwordChangeViewModel.stateSubject.onNext(PasswordChangeState.Loading.INSTANCE);
                return;
            case 4:
                EhrListViewModel ehrListViewModel = (EhrListViewModel) this.target;
                Pair pair = (Pair) obj;
                ScreenState8 screenState8 = (ScreenState8) pair.getFirst();
                FeatureToggles featureToggles = (FeatureToggles) pair.getSecond();
                // Toggles are stored before onEhrLoadResult runs, so that call already sees the
                // new values.
                ehrListViewModel.featureToggles = featureToggles;
                ehrListViewModel.onEhrLoadResult(screenState8);
                // The data and sync streams are rebuilt only for Content; other results leave
                // existing subscriptions running.
                if (screenState8 instanceof ScreenState8.Content) {
                    // The previous pending observer is disposed before a new one is stored, so at
                    // most one stays active.
                    LambdaObserver lambdaObserver = ehrListViewModel.pendingObserver;
                    if (lambdaObserver != null) {
                        RxExtensionsKt.disposeIfActive(lambdaObserver);
                    }
                    EventStream eventStream = ehrListViewModel.dataSource.observe();
                    CountedStream countedStream = new CountedStream<>(eventStream, 1L);
                    WrappingStream wrappingStream = new WrappingStream<>(countedStream);
                    SelectorFunction selectorFunction = new SelectorFunction(0, ehrListViewModel);
                    FunctionStream functionStream = new FunctionStream<>(wrappingStream, selectorFunction);
                    SingleMapperFunction singleMapperFunction = new SingleMapperFunction(1, ehrListViewModel);
                    ObservableFlatMapSingle flatMapSingle = new ObservableFlatMapSingle<>(functionStream, singleMapperFunction);
                    SubscriptionConsumer subscriptionConsumer = new SubscriptionConsumer(3, ehrListViewModel);
                    FunctionHelpers.DefaultAction defaultAction = FunctionHelpers.DEFAULT_ACTION;
                    LifecycleStream lifecycleStream = new LifecycleStream<>(flatMapSingle, subscriptionConsumer, defaultAction);
                    RetryCondition retryCondition = new RetryCondition(0);
                    // Subscribed on the view model's scheduler, and re-subscribed when
                    // RetryCondition allows it.
                    SubscriptionToken subscription = new ObservableRetryPredicate<>(lifecycleStream, retryCondition)
                            .subscribeOn(ehrListViewModel.scheduler.get())
                            .subscribe(new ResultConsumer(9, ehrListViewModel));
                    ehrListViewModel.addSubscription(subscription);
                    // This cast holds only while subscribe returns a LambdaObserver.
                    ehrListViewModel.pendingObserver = (LambdaObserver) subscription;
                    // Same replace-then-resubscribe order as above, for the sync interactor's
                    // stream.
                    LambdaObserver lambdaObserver2 = ehrListViewModel.listObserver;
                    if (lambdaObserver2 != null) {
                        RxExtensionsKt.disposeIfActive(lambdaObserver2);
                    }
                    ObservableSubscribeOn subscribeOn = ehrListViewModel.syncInteractor.source.observe()
                            .subscribeOn(ehrListViewModel.scheduler.get());
                    ErrorRetryCondition errorRetryCondition = new ErrorRetryCondition(0);
                    SubscriptionToken subscription2 = new ObservableRetryPredicate<>(subscribeOn, errorRetryCondition)
                            .subscribe(new UpdateConsumer(7, ehrListViewModel));
                    ehrListViewModel.addSubscription(subscription2);
                    ehrListViewModel.listObserver = (LambdaObserver) subscription2;
                    return;
                }
                return;
            case 5:
                EhrSelectorViewModel ehrListPresenter = (EhrSelectorViewModel) this.target;
                // The records are unused here; only the loading flag is cleared.
                EhrRecords ehrRecords = (EhrRecords) obj;
                ehrListPresenter.setLoading(false);
                return;
            case 6:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                Timber.e(th2);
                // After an error this emits Loading, not an error state.
                loginViewModel.getRegistrationSubject().onNext(UiState4.Loading.INSTANCE);
                return;
            case 7:
                BaseRegistrationFragment baseRegistrationFragment = (BaseRegistrationFragment) this.target;
                // Unboxed below, so a null value throws NullPointerException.
                Boolean bool = (Boolean) obj;
                StateHolder3 stateHolder3 = baseRegistrationFragment.getViewModel().checkedHolder;
                // The view model gets the flag before the field is updated.
                stateHolder3.subject.accept(bool);
                // When true, the patronymic input is disabled and its text cleared. When false it
                // is only re-enabled, and the cleared text is not restored.
                if (bool.booleanValue()) {
                    ((TextInputEditText) baseRegistrationFragment.findCachedView(R.id.patronymicNameInputEditText)).setEnabled(false);
                    ((TextInputEditText) baseRegistrationFragment.findCachedView(R.id.patronymicNameInputEditText)).setText("");
                    return;
                }
                ((TextInputEditText) baseRegistrationFragment.findCachedView(R.id.patronymicNameInputEditText)).setEnabled(true);
                return;
            case 8:
                LoyaltyHistoryLoader loyaltyHistoryLoader = (LoyaltyHistoryLoader) this.target;
                LoyaltyProgramResult.Status status = (LoyaltyProgramResult.Status) obj;
                LoyaltyProgramHolder loyaltyProgramHolder = loyaltyHistoryLoader.requestHolder;
                // Status is forwarded as-is to the holder's result relay.
                loyaltyProgramHolder.resultState.undefinedResult.accept(status);
                return;
            default:
                ThreePartHolder threePartHolder = (ThreePartHolder) this.target;
                NavigationState navigationState = (NavigationState) obj;
                // Only Idle resets the third part; every other navigation state is ignored.
                if (navigationState instanceof NavigationState.Idle) {
                    threePartHolder.third.reset();
                    return;
                }
                return;
        }
    }
}
