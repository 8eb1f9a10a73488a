/*
 * Bundles many small RxJava callbacks into one class: kind picks a branch and target is the object
 * that branch acts on, so each instance must be built with a target whose type matches its kind.
 * The same kind number means different things in apply, which maps an input to a result or a new
 * Single, and in accept, which reacts to a subscription, list or error. Mapping branches either
 * delegate straight to a target method or build view state from the input. Consumer branches
 * mostly push a loading, failure or empty state into a subject or holder owned by the target.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;
import java.util.List;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.appointments.make.confirm.view.adapter.builder.ConfirmAppointmentCellsBuilder;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.data.auth.login.api.services.LoginApiService;
import ru.syrivel.lk.domain.appointments.common.VaccinationInfoModel;
import ru.syrivel.lk.domain.common.price.BookingPrice;
import ru.syrivel.lk.domain.departments.model.DepartmentModel;
import ru.syrivel.lk.domain.doctors.model.DoctorModel;
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel;

import timber.log.Timber;

// Shared body of several callbacks; kind selects the branch, target is the captured receiver.
public final class SwitchingLambda implements Function, Consumer {
    /**
     * Branch selector: apply handles 0 to 9 with any other value falling to its default, and
     * accept handles 0 to 6 the same way.
     */
    public final int kind;
    /**
     * Receiver cast to the type the chosen branch needs; a mismatch fails with ClassCastException
     * only when the callback runs.
     */
    public final Object target;

    public SwitchingLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object o) {
        Object r;

        // Each case assigns r exactly once, so the single return below covers every branch.
        switch (this.kind) {
            case 0:
                r = ((DownloadCompleteObserver)this.target).toUiState((DownloadState)o);
                break;
            case 1:
                AnnouncementBannerUseCase this$0 = (AnnouncementBannerUseCase) this.target;
                Boolean isAuthorized = (Boolean) o;
                NullChecks.checkParameter("this$0", this$0);
                NullChecks.checkParameter("isAuthorized", isAuthorized);

                // An authorized user gets a Single of false without touching the gateway;
                // otherwise the gateway's getEndParams result is returned as is.
                r = isAuthorized ?
                        io.reactivex.Single.just(Boolean.FALSE) :
                        this$0.getAnnouncementBannerGateway().getEndParams();

                break;

            case 2:
                AppointmentEventHandler this$1 = (AppointmentEventHandler) this.target;
                AppointmentDetails appointmentDetails = (AppointmentDetails) o;

                ConfirmAppointmentCellsBuilder builder = this$1.cellsBuilder;
                AppointmentPatientData patientData = this$1.patientData;
                String title = patientData.getPatientFullName();

                // fullName is used only when it is not empty
                boolean notEmpty = title.length() > 0;

                // An empty full name becomes null so the fallback below builds the title instead.
                if (!notEmpty) {
                    title = null;
                }

                if (title == null) {
                    // The fallback joins name, surname and patronymic with single spaces; an empty
                    // patronymic leaves a trailing space that the loop then strips.
                    StringBuilder sb = new StringBuilder();
                    sb.append((String) this$1.name.get());
                    sb.append(' ');
                    sb.append((String) this$1.surname.get());
                    sb.append(' ');
                    sb.append((String) this$1.patronymic.get());
                    title = sb.toString();

                    // drop trailing whitespace
                    NullChecks.checkParameter("<this>", title);
                    CharSequence charSequence = "";
                    // i and j step down together, so subSequence(0, i + 1) ends at the last
                    // non-whitespace char; e.g. "A B " has length 4, index 3 is a space, i drops
                    // to 2 and "A B" is kept, while an all-whitespace title leaves charSequence as
                    // "".
                    int i = title.length() - 1;
                    trim:
                    for (int j = i; j >= 0; j--) {
                        if (!kotlin.text.CharsKt.isWhitespace(title.charAt(j))) {
                            charSequence = title.subSequence(0, i + 1);
                            break trim;
                        }

                        i--;
                    }

                    title = charSequence.toString();
                }

                // Cells combine the details with the title and the handler's own selection state,
                // before the remaining fields are read from the details.
                ArrayList cells = builder.buildCells(appointmentDetails, title, patientData,
                        this$1.appointmentType,
                        this$1.doctorData.getSelectedDoctorSpeciality(),
                        this$1.isFirstVisit,
                        this$1.scheduleData.getPatientId());

                String id = appointmentDetails.getReason();
                String status = appointmentDetails.getStatus();
                String paymentMethod = appointmentDetails.getPaymentMethod();
                VaccinationInfoModel vaccinationInfo = appointmentDetails.getVaccinationInfo();
                String paymentStatus = appointmentDetails.getPaymentStatus();
                DoctorModel doctor = appointmentDetails.getDoctor();
                String doctorPosition = doctor.getPosition();
                long doctorId = doctor.getId();
                String name = doctor.getName();
                String surname = doctor.getSurname();
                // Specialities are filtered by the patient type from patientData, not from the
                // appointment details.
                List<String> specialities = doctor.getSpecialities().specialitiesFor(patientData.getPatientType());
                DepartmentModel department = appointmentDetails.getDepartment();
                long clinicId = department.getId();
                BookingPrice price = appointmentDetails.getPrice();
                String patientPhone = appointmentDetails.getPatientPhone();
                String str = appointmentDetails.getPatientName();
                // A missing patient name becomes "" so ifBlankOr always receives a non-null second
                // argument.
                if (str == null) str = "";

                // The id argument takes the appointment's reason, and the booking code is passed
                // last.
                r = new ScheduleState.Info(cells, doctorId, clinicId,
                        name, surname, specialities,
                        id, status,
                        department, price, patientPhone,
                        appointmentDetails.getNote(), paymentStatus,
                        vaccinationInfo, doctorPosition, paymentMethod,
                        ConsoleLogger.ifBlankOr(appointmentDetails.getAppointmentId(), str),
                        appointmentDetails.getBookingCode());
                break;
            
            case 3:
                EhrSelectorViewModel this0 = (EhrSelectorViewModel) this.target;
                Pair pair = (Pair) o;
                NullChecks.checkParameter("this$0", this0);
                NullChecks.checkParameter("<name for destructuring parameter 0>", pair);
                // The pair arrives with the records first and the feature toggles second.
                EhrRecords ehrRecords = (EhrRecords) pair.getFirst();
                FeatureToggles featureToggles = (FeatureToggles) pair.getSecond();
                NullChecks.checkExpressionValue("featureToggles", featureToggles);
                // Toggles are stored on the view model as a side effect before the records
                // pipeline is built.
                this0.setEhrSettings(featureToggles);
                io.reactivex.SingleSource just = io.reactivex.Single.just(ehrRecords);
                EntityRepository repository = new EhrEntityRepository(this0.getEhrSelectorCellBuilder());
                boolean addMedCard = featureToggles.getAddMedCard();
                NullChecks.checkParameter("delegate", repository);
                EhrSourceFactory adapter = new EhrSourceFactory(repository, addMedCard);
                // Returns a Single that emits the records and flat-maps them through an
                // EhrSourceFactory built from the cell-builder repository and the toggles'
                // addMedCard flag.
                r = new SingleFlatMap(just, adapter);
                break;
            
            case 4:
                // Kinds 4, 6, 7 and 8 pass a Retrofit response unchanged to the target's
                // adaptResponse; kind 5 passes a refresh request to refreshAuth.
                r = ((AppointmentQuestionnaireConverter) this.target).adaptResponse((retrofit2.Response) o);
                break;

            case 5:
                r = ((LoginApiService) this.target).refreshAuth((RefreshRequest) o);
                break;

            case 6:
                r = ((CuprumBannerMapper2) this.target).adaptResponse((retrofit2.Response) o);
                break;

            case 7:
                r = ((DepartmentResponseMapper) this.target).adaptResponse((retrofit2.Response) o);
                break;

            case 8:
                r = ((DepositListMapper) this.target).adaptResponse((retrofit2.Response) o);
                break;

            case 9:
                SearchPageLoader pageLoader = (SearchPageLoader) this.target;
                ExaminationsState model = (ExaminationsState) o;
                NullChecks.checkParameter("this$0", pageLoader);
                NullChecks.checkParameter("model", model);
                PagedContentData data;

                // Only a success state yields cells; any other state becomes zero pages with an
                // empty list.
                if (model instanceof ExaminationsState.Success) {
                    ExaminationsState.Success success = (ExaminationsState.Success) model;
                    DateTimeFormatterHolder holder = pageLoader.mapper;

                    // Dereferences the mapper so a null holder fails here, before any examination
                    // is processed.
                    holder.getClass();
                    Iterable examinations = success.getExaminations();
                    NullChecks.checkParameter("examinations", examinations);
                    // Presizes the list to the input's size when it is a collection, or to 10
                    // otherwise.
                    ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(examinations, 10));

                    for (DateTimeFilter category : (Iterable<DateTimeFilter>) examinations) {
                        DateTimeModel dateTimeModel = category.getDate();
                        DateModel date;
                        String dateText;
                        // A missing date gives an empty dateText, never null.
                        if ((date = dateTimeModel) != null) {
                            dateText = holder.getFormatter().formatDayMonthFullYear(date);
                        } else {
                            dateText = null;
                        }

                        if (dateText == null) {
                            dateText = "";
                        }

                        // The enabled flag goes through booleanOrFalse to become the cell's marked
                        // value, while selected is passed through as it is.
                        boolean marked = BooleanOrFalseKt.booleanOrFalse(category.getEnabled());
                        collection.add(new ExaminationCell(category.getLabel(), category.getValue(), dateText,
                                marked, category.getSelected()));
                    }

                    // The page count is taken from the success state alongside the mapped cells.
                    data = new PagedContentData(success.getTotalPages(), collection);
                } else {
                    data = new PagedContentData(0, EmptyList.INSTANCE);
                }

                r = data;
                break;

            default:
                // Any kind outside 0 to 9 lands here and forwards a screen action to the target's
                // handleScreenAction.
                r = ((SberPayInvoiceViewModel) this.target).handleScreenAction((ScreenAction) o);
        }

        return r;
    }

    @Override
    public void accept(Object o) {
        // Kinds here are numbered independently of apply, so kind 0 as a consumer expects a
        // time-choose view model rather than a download observer.
        switch (this.kind) {
            case 0:
                TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) this.target;
                // Runs on subscribe; the Disposable itself is never used.
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
                NullChecks.checkParameter("this$0", timeChooseViewModel);
                TimeChooseViewModel.BlockCells blockCells = timeChooseViewModel.getBlockCells();
                // Retry is emitted only when both block cells and their week flipper cell exist;
                // otherwise subscribing changes nothing.
                if (blockCells != null) {
                    WeekFlipperCell data = blockCells.getWeekFlipperCell();
                    if (data != null) {

                        // A missing header cell is replaced by an empty list so Retry always gets
                        // a non-null first argument.
                        ServiceSelection.Retry state = new ServiceSelection.Retry(
                                blockCells.getHeaderCell() == null ?
                                        EmptyList.INSTANCE :
                                        blockCells.getHeaderCell(),
                                data);
                        timeChooseViewModel.getTimeSlotsState().onNext(state);
                    }
                }

                break;
            
            // Kind 1 forwards the throwable to the target's handleError, and kind 3 stores the
            // received list in a StateHolder.
            case 1:
                ((ErrorHandler4) this.target).handleError((Throwable)o);
                break;
            
            case 2:
                LoginViewModel viewModel = (LoginViewModel) this.target;
                io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) o;
                NullChecks.checkParameter("this$0", viewModel);
                // Marks the profile as Processing as soon as the request is subscribed, before any
                // result arrives.
                viewModel.getProfileState().setValue(ProfileErrorState.Processing.INSTANCE);
                break;
            
            case 3:
                ((StateHolder) this.target).setValue((List) o);
                break;
            
            case 4:
                PotentialDiagnosisSource source = (PotentialDiagnosisSource) this.target;
                Throwable throwable = (Throwable) o;
                NullChecks.checkParameter("this$0", source);
                NullChecks.checkExpressionValue("error", throwable);

                // The error is reported and logged first, then the data source's state becomes
                // Failed carrying the same throwable.
                CoreUtils.reportUnspecifiedError(throwable);

                CoreUtils.logThrowable(null, (Throwable)o);

                DiagnosisState.Failed state = new DiagnosisState.Failed((Throwable)o);

                source.getDataSource().setState(state);
                break;

            case 5:
                PatientDataViewModel cntx = (PatientDataViewModel) this.target;
                Throwable t = (Throwable) o;

                Timber.e(t);
                // On error the patients subject receives a one-element list holding the mapper's
                // empty state instead of an error signal.
                List errVal = CollectionsKt.listOf(cntx.errorMapper.getEmptyState());
                cntx.patientsSubject.onNext(errVal);
                break;

            case 6:
                PediatricGrowthViewModel vm = (PediatricGrowthViewModel) this.target;
                Throwable t1 = (Throwable) o;
                Timber.e(t1);
                // Failure wraps the throwable so observers of ratesState can read the cause.
                ResultState.Failure rates = new ResultState.Failure(t1);
                vm.ratesState.onNext(rates);
                break;

            // Any kind outside 0 to 6 treats the target as the telemed room view model and the
            // value as a fatal error.
            default:
                // Timber.tag applies only to the next log call, so it must sit right before
                // Timber.e; after logging, the target's handleFatalError runs.
                Timber.tag(TelemedRoomViewModel.TAG);
                Timber.e((Throwable)o);
                ((TelemedRoomViewModel) this.target).handleFatalError();
        }
    }
}
