/*
 * Adapts one object to both the RxJava Consumer and Function callbacks, with the constructor-fixed
 * index choosing which body runs on each call. accept takes a Throwable from an error stream, logs
 * or reports it, and pushes an error state or error cell into the target's state holder. apply
 * maps stream values: it builds view cells, forwards requests and Retrofit responses to the
 * target, or answers a yes/no check as a Boolean. The only state is the two final fields, so no
 * call order is needed beyond construction.
 */
package unnamed;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import renrerel.kotlin.common.DefaultValuesKt;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.EmptyList;

import org.json.JSONException;

import ru.syrivel.lk.appointments.make.appointmentType.search.model.SearchAppointmentTypeDelegate;
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.data.auth.support.api.services.SupportLoginApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.decisions.model.DecisionsListSortType;
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;

import timber.log.Timber;

/**
 * Shared consumer/function implementation; {@code index} selects which callback body runs.
 */
public final class ActionDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * The index picks the callback body, and the same index means different bodies in accept and
     * apply. Target must be the type that case casts to, or the call throws ClassCastException.
     * Any index without its own case runs the default body. Accept 2, 3, 5 and apply 0, 4, 5, 12
     * are left out (their hosts are missing or other versions); apply 11 stands in DecisionsListFunction.
     */
    public final int index;
    /**
     * The receiver each case casts and calls into. The cast runs on every call, even in the apply
     * default body that never uses the cast value, so a target of the wrong type fails there too.
     */
    public final Object target;

    /**
     * Both fields are final and set only here, so an instance keeps one behaviour for its whole
     * life; choosing another body means constructing a new dispatcher.
     */
    public ActionDispatcher(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Every accept case casts obj to Throwable, so an instance fits only error callbacks; any
        // other argument type throws ClassCastException.
        switch (this.index) {
            case 0: {
                PasswordRecoverySmsCodeViewModel this$0 = (PasswordRecoverySmsCodeViewModel) this.target;
                Throwable th = (Throwable) obj;
                // The error is logged with a fixed message before the Failed state wrapping the
                // same throwable replaces the current state value.
                CoreUtils.logThrowable("Error during sms submitting (recovery password)", th);
                Timber.e(th);
                PasswordRecoverySmsState.Failed failure = new PasswordRecoverySmsState.Failed(th);
                this$0.getMutableState().setValue(failure);
                return;
            }
            case 1: {
                ChatConversationViewModel this$02 = (ChatConversationViewModel) this.target;
                Throwable error = (Throwable) obj;
                NullChecks.checkNotNullParameter("this$0", this$02);
                NullChecks.checkNotNullExpressionValue("error", error);
                // The same message goes to both the error report and the log. The error is then
                // turned into a single error cell by the cells builder's delegate and emitted as a
                // one-item ItemsUpdate on the history subject.
                CoreUtils.reportError("Unexpected error during chat messages observing", error);
                CoreUtils.logThrowable("Unexpected error during chat messages observing", error);
                StateHolder14 cellsBuilder = this$02.cellsBuilder;
                ChatHistoryState.ItemsUpdate state = new ChatHistoryState.ItemsUpdate(kotlin.collections.CollectionsKt.listOf(cellsBuilder.getDelegate().fromError(error)));
                this$02.historyStateSubject.onNext(state);
                return;
            }
            case 4: {
                SberPayInvoiceViewModel this$05 = (SberPayInvoiceViewModel) this.target;
                Throwable it2 = (Throwable) obj;
                // This logs with a null message, then reports the error as unspecified, then
                // switches the payment state holder to ErrorState holding the throwable.
                CoreUtils.logThrowable(null, it2);
                CoreUtils.reportUnspecifiedError(it2);
                PaymentState.ErrorState errorState = new PaymentState.ErrorState(it2);
                this$05.getStateHolder().changeState(errorState);
                return;
            }
            default: {
                VaccinationPresenter this$07 = (VaccinationPresenter) this.target;
                Throwable it3 = (Throwable) obj;
                // Nothing is logged here. The use case turns the error into one item, and a
                // one-element list replaces the whole state value.
                this$07.stateSubject.setValue(java.util.Collections.singletonList(this$07.getUseCase().fromError(it3)));
                return;
            }
        }
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
        // Return types differ by case: a Single for 2, a Boolean for 13 and the default, and the
        // target's own result for the others. The caller must expect the type its index produces.
        switch (this.index) {
            case 1: {
                // arg0 must be a Pair of a cell-source List and FeatureToggles. The built cells
                // are wrapped in PagedContentData with 1 as its first argument.
                return new PagedContentData(1, ((SearchAppointmentTypeDelegate) this.target).buildResultCells((List) ((Pair) arg0).getFirst(), (FeatureToggles) ((Pair) arg0).getSecond()));
            }
            case 2: {
                ChooseDoctorViewModel this$02 = (ChooseDoctorViewModel) this.target;
                ChooseDoctorViewModel.ChooseDoctorCurrentData data = (ChooseDoctorViewModel.ChooseDoctorCurrentData) arg0;
                List<ConfigurableBannerModel> configurableBanners = data.getConfigurableBanners();
                // Banner analytics fire only when banners exist, and only the first banner's title
                // is tracked. For example, three banners give one event, tagged with the
                // CONSULTATION_SPECIALITY source.
                if (!configurableBanners.isEmpty()) {
                    String str = kotlin.collections.CollectionsKt.first(configurableBanners).getTitle();
                    AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.getLockScreen();
                    AnalyticsEvent bannerEvent = AnalyticsEventsFactory.INSTANCE.configBannerView(str, AnalyticsEventsFactory.ConfigurableBannersFromSource.CONSULTATION_SPECIALITY);
                    this$02.router.track(bannerEvent);
                }
                NullChecks.checkNotNullParameter("<set-?>", data.getServicePhone());
                List specialities = data.getSpecialities();
                DoctorsListModel doctors = data.getDoctors();
                Pair sectionsData = new Pair<>(specialities, doctors);
                PatientType patientType = this$02.patientData.getPatientType();
                // The patient type comes from the view model's patient data at call time, not from
                // the emitted data. The specialities and doctors travel together as one Pair.
                List<Countable> items = this$02.cellsBuilder.build(sectionsData, patientType, configurableBanners, data.getFeatureToggles());
                boolean isFirstAppointmentAttempt = data.isFirstAppointmentAttempt();
                // Only this case wraps its result in a Single, so its index must be used where the
                // operator expects a Single back.
                return io.reactivex.Single.just(new ChooseDoctorViewModel.ViewStateData(items, isFirstAppointmentAttempt));
            }
            case 3: {
                TimeChooseViewModel this$03 = (TimeChooseViewModel) this.target;
                Triple triple = (Triple) arg0;
                NullChecks.checkNotNullParameter("this$0", this$03);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", triple);
                // The Triple components are, in order: the schedule optional, the doctor
                // description section and the show-bonus flag.
                OptionalValue optional = (OptionalValue) triple.component1();
                SectionModel sectionModel = (SectionModel) triple.component2();
                Boolean bonusInfo = (Boolean) triple.component3();
                NullChecks.checkNotNullExpressionValue("schedule", optional);
                NullChecks.checkNotNullExpressionValue("isShowBonusInfo", bonusInfo);
                // checkBonusInfo runs first, with the same schedule and flag. Its result is not
                // used; only buildCells' list is returned.
                this$03.checkBonusInfo(optional, bonusInfo);
                NullChecks.checkNotNullExpressionValue("doctorDescription", sectionModel);
                return this$03.buildCells(optional, sectionModel);
            }
            case 6: {
                // The request is forwarded unchanged, and the service call's return value is the
                // mapped result.
                return ((SupportLoginApiService) this.target).confirmSupportLogin((SupportLoginConfirmRequest) arg0);
            }
            case 7: {
                // Cases 7 to 10 each take a retrofit2.Response and return the target's
                // adaptResponse result. Cases 8 and 9 share an identical body.
                return ((AppointmentMapper) this.target).adaptResponse((retrofit2.Response) arg0);
            }
            case 8: {
                return ((AbstractResponseHandler) this.target).adaptResponse((retrofit2.Response) arg0);
            }
            case 9: {
                return ((AbstractResponseHandler) this.target).adaptResponse((retrofit2.Response) arg0);
            }
            case 10: {
                return ((ErrorMessageHandler) this.target).adaptResponse((retrofit2.Response) arg0);
            }
            case 13: {
                boolean z;
                ItemPair this$07 = (ItemPair) this.target;
                OptionalValue optionalEhr = (OptionalValue) arg0;
                NullChecks.checkNotNullParameter("this$0", this$07);
                NullChecks.checkNotNullParameter("optionalEhr", optionalEhr);
                // The result is true only when a value is present and resolveTargetGroup finds a
                // group for it. An empty optional, or an EHR model whose resolver returns null,
                // both yield false.
                if (optionalEhr.hasValue()) {
                    Object value = optionalEhr.value;
                    NullChecks.checkNotNull(value);
                    EhrModel ehrModel = (EhrModel) value;
                    if (RecommendationTargetGroupResolver.resolveTargetGroup(ehrModel) != null) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            default: {
                SummaryAttachmentUploadViewModel this$08 = (SummaryAttachmentUploadViewModel) this.target;
                String it2 = (String) arg0;
                // The result is true only for a string that StringUtils.isBlank rejects. For
                // example, "abc" gives true and "" gives false.
                return Boolean.valueOf(!StringUtils.isBlank(it2));
            }
        }
    }
}
