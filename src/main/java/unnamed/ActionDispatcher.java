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
     * Any index without its own case runs the default body.
     */
    public final int index;
    public final Object target;

    public ActionDispatcher(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        switch (this.index) {
            case 0: {
                PasswordRecoverySmsCodeViewModel this$0 = (PasswordRecoverySmsCodeViewModel) this.target;
                Throwable th = (Throwable) obj;
                CoreUtils.logThrowable("Error during sms submitting (recovery password)", th);
                Timber.e(th);
                PasswordRecoverySmsState.Failed failure = new PasswordRecoverySmsState.Failed(th);
                // A failed submission pushes a Failure state carrying the throwable, so observers
                // can show it.
                this$0.getMutableState().setValue(failure);
                return;
            }
            case 1: {
                ChatConversationViewModel this$02 = (ChatConversationViewModel) this.target;
                Throwable error = (Throwable) obj;
                NullChecks.checkNotNullParameter("this$0", this$02);
                NullChecks.checkNotNullExpressionValue("error", error);
                // The error is both reported and logged under the same message.
                CoreUtils.reportError("Unexpected error during chat messages observing", error);
                CoreUtils.logThrowable("Unexpected error during chat messages observing", error);
                StateHolder14 cellsBuilder = this$02.cellsBuilder;
                // The whole history is replaced by a single error cell, so earlier items are no
                // longer shown.
                ChatHistoryState.ItemsUpdate state = new ChatHistoryState.ItemsUpdate(kotlin.collections.CollectionsKt.listOf(cellsBuilder.getDelegate().fromError(error)));
                this$02.historyStateSubject.onNext(state);
                return;
            }
            case 2: {
                CellListViewModel this$03 = (CellListViewModel) this.target;
                List list = (List) obj;
                DelegatedProperty<Object>[] properties = CellListViewModel.cells;
                NullChecks.checkNotNullParameter("this$0", this$03);
                this$03.setListCells(list);
                return;
            }
            case 3: {
                EhrSwitcher this$04 = (EhrSwitcher) this.target;
                EhrId it = (EhrId) obj;
                NullChecks.checkNotNullParameter("this$0", this$04);
                NullChecks.checkNotNullExpressionValue("ehrId", it);
                // The selected EHR is stored before the badge refresh and the handlers run, so
                // they all see the new id.
                long j = it.getValue();
                this$04.second.setSelectedEhrId(j);
                io.reactivex.CompletableSource[] completables = new io.reactivex.CompletableSource[2];
                EhrBadgeUpdater badgeUpdater = this$04.fifth;
                io.reactivex.internal.operators.single.SingleMap tests = badgeUpdater.computeScheduler.ehrUseCases.fetchByType(j, "TESTS");
                completables[0] = new CompletableWrapper(new SingleFlatMapCompletable<>(tests, new BadgeTestsFunction(badgeUpdater, j)));
                RecommendationRepository recommendationRepository = badgeUpdater.ehrRepository;
                io.reactivex.internal.operators.single.SingleMap recommendations = recommendationRepository.api.fetchByType(j, "RECOMMENDATIONS");
                completables[1] = new CompletableWrapper(new SingleFlatMapCompletable<>(recommendations, new RecommendationCounterMapper(recommendationRepository, j)));
                // Both badge sources run together. The merged result is observed on the UI
                // scheduler with a do-nothing callback, so its completion has no effect here.
                io.reactivex.Completable mergeArray = io.reactivex.Completable.mergeArray(completables);
                new CompletableWrapper(mergeArray)
                        .observeOn(badgeUpdater.uiScheduler.getScheduler())
                        .subscribe(new CallbackCompletableObserver(new SwitchedAction(0, DefaultValuesKt.getDO_NOTHING())));
                // The three handlers get the same id, in this order, right after the refresh is
                // subscribed. They do not wait for it to finish.
                this$04.fourth.handle(j);
                this$04.third.handle(j);
                this$04.sixth.handle(j);
                return;
            }
            case 4: {
                SberPayInvoiceViewModel this$05 = (SberPayInvoiceViewModel) this.target;
                Throwable it2 = (Throwable) obj;
                CoreUtils.logThrowable(null, it2);
                CoreUtils.reportUnspecifiedError(it2);
                PaymentState.ErrorState errorState = new PaymentState.ErrorState(it2);
                // Any error replaces the invoice state with an error state holding the throwable.
                this$05.getStateHolder().changeState(errorState);
                return;
            }
            case 5: {
                PediatricsGrowthDetailViewModel this$06 = (PediatricsGrowthDetailViewModel) this.target;
                GrowthEvent event = (GrowthEvent) obj;
                NullChecks.checkNotNullParameter("this$0", this$06);
                // Typed events show their text as an error state. Selected events show the record,
                // and any other event is ignored.
                if (event instanceof GrowthEvent.Typed) {
                    this$06.recordState.accept(new GrowthState.Error(((GrowthEvent.Typed) event).text));
                } else if (event instanceof GrowthEvent.Selected) {
                    GrowthRecord growthRecord = ((GrowthEvent.Selected) event).item;
                    this$06.recordState.accept(new GrowthState.Info(growthRecord));
                    // The record id value is used as epoch milliseconds for the measure date.
                    // Example: 0 gives the epoch instant in the default time zone.
                    long j2 = growthRecord.id.value;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(j2);
                    // The view is updated with the new date before selectedDate is replaced.
                    this$06.updateMeasureDate(calendar);
                    this$06.selectedDate = calendar;
                }
                return;
            }
            default: {
                VaccinationPresenter this$07 = (VaccinationPresenter) this.target;
                Throwable it3 = (Throwable) obj;
                // The error is mapped to one item and published as a one-element list, replacing
                // the previous state.
                this$07.stateSubject.setValue(java.util.Collections.singletonList(this$07.getUseCase().fromError(it3)));
                return;
            }
        }
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
        switch (this.index) {
            case 0: {
                PeriodicWork this$0 = (PeriodicWork) this.target;
                Long it = (Long) arg0;
                NullChecks.checkNotNullParameter("$work", this$0);
                NullChecks.checkNotNullParameter("jobNumber", it);
                // The job number is only null-checked. Its value is ignored, so every emission
                // builds the same kind of result from the work's single.
                it.longValue();
                return new PushListResult(this$0.getSingle(), new WorkCallback(0, this$0), null);
            }
            case 1: {
                return new PagedContentData(1, ((SearchAppointmentTypeDelegate) this.target).buildResultCells((List) ((Pair) arg0).getFirst(), (FeatureToggles) ((Pair) arg0).getSecond()));
            }
            case 2: {
                ChooseDoctorViewModel this$02 = (ChooseDoctorViewModel) this.target;
                ChooseDoctorViewModel.ChooseDoctorCurrentData data = (ChooseDoctorViewModel.ChooseDoctorCurrentData) arg0;
                List<ConfigurableBannerModel> configurableBanners = data.getConfigurableBanners();
                // The banner view event is sent only when at least one banner exists, and at most
                // once per emitted data.
                if (!configurableBanners.isEmpty()) {
                    String str = kotlin.collections.CollectionsKt.first(configurableBanners).getTitle();
                    AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.getLockScreen();
                    AnalyticsEvent bannerEvent = AnalyticsEventsFactory.INSTANCE.configBannerView(str, AnalyticsEventsFactory.ConfigurableBannersFromSource.CONSULTATION_SPECIALITY);
                    this$02.router.track(bannerEvent);
                }
                // This throws if servicePhone is null, even though the value is not used further.
                NullChecks.checkNotNullParameter("<set-?>", data.getServicePhone());
                List specialities = data.getSpecialities();
                DoctorsListModel doctors = data.getDoctors();
                Pair sectionsData = new Pair<>(specialities, doctors);
                PatientType patientType = this$02.patientData.getPatientType();
                List<Countable> items = this$02.cellsBuilder.build(sectionsData, patientType, configurableBanners, data.getFeatureToggles());
                boolean isFirstAppointmentAttempt = data.isFirstAppointmentAttempt();
                return io.reactivex.Single.just(new ChooseDoctorViewModel.ViewStateData(items, isFirstAppointmentAttempt));
            }
            case 3: {
                TimeChooseViewModel this$03 = (TimeChooseViewModel) this.target;
                Triple triple = (Triple) arg0;
                NullChecks.checkNotNullParameter("this$0", this$03);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", triple);
                OptionalValue optional = (OptionalValue) triple.component1();
                SectionModel sectionModel = (SectionModel) triple.component2();
                Boolean bonusInfo = (Boolean) triple.component3();
                NullChecks.checkNotNullExpressionValue("schedule", optional);
                NullChecks.checkNotNullExpressionValue("isShowBonusInfo", bonusInfo);
                this$03.checkBonusInfo(optional, bonusInfo);
                NullChecks.checkNotNullExpressionValue("doctorDescription", sectionModel);
                return this$03.buildCells(optional, sectionModel);
            }
            case 4: {
                EhrRecordsLoader this$04 = (EhrRecordsLoader) this.target;
                List ehrIds = (List) arg0;
                // An empty id list short-circuits to EhrRecords.EMPTY without asking for the
                // selected id.
                if (ehrIds.isEmpty()) {
                    return io.reactivex.Single.just(EhrRecords.Companion.getEMPTY());
                }
                io.reactivex.internal.operators.single.SingleMap selected = new io.reactivex.internal.operators.single.SingleMap<>(this$04.selectedEhrIdUseCase.get(), new ConsumerAdapter(1, ehrIds));
                return new io.reactivex.internal.operators.single.SingleMap<>(selected, new SwitchedFunction(3, ehrIds));
            }
            case 5: {
                return EhrListPresenter.toEhrResult((EhrListPresenter) this.target, (EhrRecords) arg0);
            }
            case 6: {
                return ((SupportLoginApiService) this.target).confirmSupportLogin((SupportLoginRequest) arg0);
            }
            case 7: {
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
            case 11: {
                DecisionsScreenState screenState;
                DecisionsSortedListDelegate this$05 = (DecisionsSortedListDelegate) this.target;
                DecisionPage pageResponse = (DecisionPage) arg0;
                if (pageResponse instanceof DecisionPage.Success) {
                    DecisionPage.Success page = (DecisionPage.Success) pageResponse;
                    Iterable newDecisions = page.decisions;
                    List previousCells;
                    // Page 0 starts a fresh list and drops the old cells. Later pages continue
                    // from the current cells, and a missing value counts as empty.
                    if (page.currentPage == 0) {
                        previousCells = EmptyList.INSTANCE;
                    } else {
                        previousCells = (List) this$05.currentCells.getValue();
                        if (previousCells == null) {
                            previousCells = EmptyList.INSTANCE;
                        }
                    }
                    DecisionsListSortType currentSortType = (DecisionsListSortType) this$05.sortType.get();
                    MonthLabelFormatters monthLabelFormatters = this$05.monthLabelFormatters;
                    NullChecks.checkNotNullParameter("newDecisions", newDecisions);
                    NullChecks.checkNotNullParameter("previousCells", previousCells);
                    ArrayList newItems = new ArrayList<>();
                    DecisionItem previous = null;
                    // Months are compared only with the previous item of this page, so the first
                    // item of each page always yields a label when it has a date. The header check
                    // below stops a duplicate of the last shown month.
                    for (DecisionItem current : (Iterable<DecisionItem>) newDecisions) {
                        ArrayList allCells = kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(newItems, previousCells);
                        String monthLabel = null;
                        // With any sort other than DATE, monthLabel stays null and no headers are
                        // added.
                        if (currentSortType == DecisionsListSortType.DATE) {
                            DateTimeModel currentDate = current.date;
                            DateTimeModel previousDate = previous != null ? previous.date : null;
                            if (currentDate != null) {
                                DateModel currentDay = currentDate.date;
                                if (currentDay != null) {
                                    DateModel previousDay = previousDate != null ? previousDate.date : null;
                                    // A new month starts a new header
                                    if (!(previousDay != null && currentDay.getMonth() == previousDay.getMonth())) {
                                        // Only items outside the current calendar year get the
                                        // month-and-year format. Items in the current year show
                                        // just the month.
                                        int actualYear = new DateModel(new Date()).getYear();
                                        String formatted;
                                        if (currentDay.getYear() != actualYear) {
                                            formatted = monthLabelFormatters.getMonthYearFormat().format(currentDay.getDate());
                                        } else {
                                            formatted = monthLabelFormatters.getMonthFormat().format(currentDay.getDate());
                                        }
                                        NullChecks.checkNotNullExpressionValue("if (curr.year != actualY\u2026rmat(curr.date)\n        }",
                                                formatted);
                                        monthLabel = StringUtils.capitalize(formatted);
                                    }
                                }
                            }
                        }
                        // Last month header among the cells built so far
                        ListIterator iterator = allCells.listIterator(allCells.size());
                        Object found;
                        do {
                            if (!iterator.hasPrevious()) {
                                found = null;
                                break;
                            }
                            found = iterator.previous();
                        } while (!((CellItem) found instanceof MonthHeaderCell));
                        MonthHeaderCell lastHeader = found instanceof MonthHeaderCell ? (MonthHeaderCell) found : null;
                        MonthHeaderCell header;
                        // No header is made when the label is null, or when it equals the title of
                        // the nearest MonthHeaderCell found scanning allCells from the end.
                        if (lastHeader != null && NullChecks.areEqual(lastHeader.title, monthLabel) || monthLabel == null) {
                            header = null;
                        } else {
                            // The flag is true only for the first item of this page, since
                            // previous is still null there.
                            header = new MonthHeaderCell(monthLabel, previous == null);
                        }
                        DateTimeModel itemDate = current.date;
                        DateModel day;
                        String dateText;
                        if (itemDate != null && (day = itemDate.date) != null) {
                            dateText = monthLabelFormatters.dateFormatter.format(day);
                        } else {
                            dateText = null;
                        }
                        // Items without a date show an empty date text rather than null.
                        if (dateText == null) {
                            dateText = "";
                        }
                        DecisionCell cell = new DecisionCell(current.id, dateText, current.title, current.subtitle,
                                current.isNew, current.caption, current.isAvailable);
                        if (header != null) {
                            newItems.add(header);
                        }
                        // A header always goes right before the cell that opened its month.
                        newItems.add(cell);
                        // Moving previous only after the cell is added keeps the month comparison
                        // against the item just placed.
                        previous = current;
                    }
                    List list = kotlin.collections.S0pL2XZBZA4.tuTl9SGgRZyEGEshlUfBL(newItems);
                    screenState = new DecisionsScreenState.Content(page.totalPages, list);
                } else if (pageResponse instanceof DecisionPage.Empty) {
                    screenState = DecisionsScreenState.EmptyState.INSTANCE;
                } else {
                    // Any response that is neither Success nor Empty yields content with zero
                    // pages and no cells.
                    screenState = new DecisionsScreenState.Content(0, EmptyList.INSTANCE);
                }
                return screenState;
            }
            case 12: {
                ValuePair this$06 = (ValuePair) this.target;
                EhrState result = (EhrState) arg0;
                NullChecks.checkNotNullParameter("this$0", this$06);
                NullChecks.checkNotNullParameter("result", result);
                // Duration.ZERO is passed as the fetch argument. The fetched value is dropped, and
                // the input result is emitted unchanged only after the fetch completes. A fetch
                // error replaces the result.
                Object obj2 = Duration.ZERO;
                NullChecks.checkNotNullExpressionValue("ZERO", obj2);
                io.reactivex.Single fetched = this$06.getSecond().getRepository().fetch((Duration) obj2);
                return new CompletableWrapper(new io.reactivex.internal.operators.completable.CompletableFromSingle<>(fetched)).andThen(io.reactivex.Single.just(result));
            }
            case 13: {
                boolean z;
                ItemPair this$07 = (ItemPair) this.target;
                OptionalValue optionalEhr = (OptionalValue) arg0;
                NullChecks.checkNotNullParameter("this$0", this$07);
                NullChecks.checkNotNullParameter("optionalEhr", optionalEhr);
                // The result is true only when an EHR is present and a target group resolves for
                // it. An empty optional gives false.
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
                // Blank input, including whitespace-only text, maps to false.
                return Boolean.valueOf(!StringUtils.isBlank(it2));
            }
        }
    }
}
