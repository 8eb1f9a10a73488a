/*
 * Implements an RxJava Function whose behaviour is fixed by an integer given at construction. Each
 * case casts the captured payload and the incoming value to the types that branch expects, then
 * forwards them to view-model, mapper, repository or interactor code. Several branches adapt a
 * retrofit2.Response, some look up data by an EhrId, and one assembles a chain of Single
 * operators. The casts are unchecked, so the id and payload type must match or apply throws
 * ClassCastException. Both fields are final, so one instance always runs the same branch.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import ru.syrivel.lk.appointments.make.doctors.search.model.DoctorsSearchViewModelDelegate;
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel;

/** Applies one of several functions, selected by {@link #switchId}, to the captured {@link #payload} and the input. */
public final class SwitchFunction2 implements io.reactivex.functions.Function {

    /**
     * Picks the branch in apply. Any value other than 0 to 13 goes to the default branch. Cases 0,
     * 12 and 13 (written for missing classes or another ConfidentialRequestRouter) are left out and go
     * to the default branch here.
     */
    public final int switchId;

    /**
     * Object the chosen branch works on; its required type depends on switchId, for example a
     * ScheduleViewModel for 2 or a List for 3.
     */
    public final Object payload;

    /**
     * Nothing is checked here; a mismatched id and payload only surfaces when apply runs.
     */
    public SwitchFunction2(int id, Object payload) {
        this.switchId = id;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.switchId) {
            case 1: {
                // The delegate returns a function object, which is then applied to the incoming
                // Pair.
                return ((DoctorsSearchViewModelDelegate) this.payload).buildContentCells().invoke((Pair) object);
            }
            case 2: {
                // A static helper receives the view model and the list, and its result is returned
                // unchanged.
                return ScheduleViewModel.buildScheduleContent(
                        (ScheduleViewModel) this.payload, (List) object);
            }
            case 3: {
                // Payload is the EHR list and input the selected id; the result comes from
                // EhrRecords.of with the id's long value and that list.
                List entry = (List) this.payload;
                EhrId id = (EhrId) object;
                NullChecks.checkNotNullParameter("$ehrsList", entry);
                NullChecks.checkParameterIsNotNull("selectedEhrId", id);
                long primitive = id.getValue();
                return EhrRecords.of(primitive, entry);
            }
            case 4: {
                ErrorViewModel viewModel = (ErrorViewModel) this.payload;
                // Input is an Optional that must hold the selected EHR, since its value is
                // null-checked before the cast.
                Optional opt = (Optional) object;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("ehr", opt);
                Object model = opt.getValue();
                NullChecks.checkNotNull(model);
                // The EHR's id becomes the numeric id of the badge request.
                long id3 = ((EhrModel) model).getEhrId_9oMRRPU();
                TestCountLoader testCountLoader = viewModel.testCountLoader;
                Objects.requireNonNull(testCountLoader);
                String type = TestType.ERECTILE_DYSFUNCTION_TEST.toString();
                String subType = TestSubType.BADGE.toString();
                // The request names the TESTS section with the ERECTILE_DYSFUNCTION_TEST type and
                // BADGE subtype strings, and passes true as its last argument.
                BadgeRequest id4 = new BadgeRequest(id3, "TESTS", type, subType, true);
                // Returns the repository's sendQuery result for this request.
                return testCountLoader.getRepository().sendQuery(id4);
            }
            case 5: {
                // Cases 5, 7, 8 and 10 share one shape: the payload is a response adapter and the
                // retrofit2.Response input passes through its adaptResponse.
                MedicalInfoMapper2 mapper = (MedicalInfoMapper2) this.payload;
                retrofit2.Response dto = (retrofit2.Response) object;
                return mapper.adaptResponse(dto);
            }
            case 6: {
                // A static call with the interactor and the message entity; the value it returns
                // is what this branch yields.
                return ChatInteractor.sendMessage((ChatInteractor) this.payload,
                        (ChatMessageEntity) object);
            }
            case 7: {
                EhrListMapper mapper = (EhrListMapper) this.payload;
                retrofit2.Response dto = (retrofit2.Response) object;
                return mapper.adaptResponse(dto);
            }
            case 8: {
                AbstractResponseHandler converter = (AbstractResponseHandler) this.payload;
                retrofit2.Response dto = (retrofit2.Response) object;
                return converter.adaptResponse(dto);
            }
            case 9: {
                // Requests checkups from the repository's API for the selected EHR's long id and
                // returns that call's result as is.
                CheckupRepositoryImpl repository = (CheckupRepositoryImpl) this.payload;
                EhrId id = (EhrId) object;
                NullChecks.checkNotNullParameter("this$0", repository);
                NullChecks.checkParameterIsNotNull("selectedEhrId", id);
                return repository.getApi().getCheckups(id.getValue());
            }
            case 10: {
                AppointmentSummaryMapper mapper = (AppointmentSummaryMapper) this.payload;
                retrofit2.Response dto = (retrofit2.Response) object;
                return mapper.adaptResponse(dto);
            }
            case 11: {
                BaseDepartmentsListViewModelDelegate delegate = (BaseDepartmentsListViewModelDelegate) this.payload;
                List models = (List) object;
                // The location repository sits behind a wrapper; getValue yields the repository
                // whose getLocation Single starts the chain.
                ModelWrapper wrapper = delegate.locationRepository;
                io.reactivex.Single<Optional<ru.syrivel.lk.domain.common.location.LocationModel>> liveData = wrapper.getValue().getLocation();
                // Wrapped innermost first: the user location is mapped to a LocationState, then the
                // action runs with the delegate, then the function combines it with the input
                // models, and last MapperFunction(1) maps the outcome.
                // Without a user location the state carries (0, 0), as DepartmentMapViewModel2 does.
                io.reactivex.functions.Function<Optional<ru.syrivel.lk.domain.common.location.LocationModel>, LocationState> mapper =
                        location -> new LocationState(location.isPresent(), location.isPresent() ? location.getValue() : new ru.syrivel.lk.domain.common.location.LocationModel(0.0, 0.0));
                Objects.requireNonNull(liveData);
                // Building these operators subscribes to nothing, so the location is requested
                // only when the returned Single is subscribed.
                io.reactivex.internal.operators.single.SingleMap single6 = new io.reactivex.internal.operators.single.SingleMap<>(
                        liveData, mapper);
                ViewModelActionConsumer action = new ViewModelActionConsumer(5,
                        delegate);
                io.reactivex.internal.operators.single.SingleDoOnSuccess single4 = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(single6, action);
                DepartmentsLocationMapper function = new DepartmentsLocationMapper(models,
                        delegate);
                io.reactivex.internal.operators.single.SingleMap single2 = new io.reactivex.internal.operators.single.SingleMap<>(
                        single4, function);
                return new io.reactivex.internal.operators.single.SingleMap<>(single2, new MapperFunction(
                        1));
            }
            // Payload is a ReferralDetailViewModel and input a Pair of the referral detail model
            // and an OptionalValue whose EHR may be null.
            default: {
                ReferralDetailViewModel viewModel = (ReferralDetailViewModel) this.payload;
                Pair pair = (Pair) object;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                ReferralDetailModel model = (ReferralDetailModel) pair.getFirst();
                OptionalValue optionalEhr = (OptionalValue) pair.getSecond();
                EhrModel ehr = (EhrModel) optionalEhr.value;
                // The selected EHR and detail model are stored on the view model before the state
                // is built, so later reads of them see this emission's values.
                viewModel.selectedEhr = ehr;
                NullChecks.checkParameterIsNotNull("model", model);
                viewModel.referralDetailModel = model;
                String type = model.getReferralType();
                // The click event is tracked only when the referral type is non-null, with that
                // type as its single parameter.
                if (type != null) {
                    Map map = AnalyticsParams.mapOf("type", type);
                    AnalyticsEvent event = new AnalyticsEvent("Click_block_operation", map);
                    viewModel.analyticsTracker.track(event);
                }
                // Patient type falls back to ADULT when there is no EHR or it has no patient type;
                // an empty OptionalValue, for example, gives ADULT.
                EhrModel currentEhr = (EhrModel) optionalEhr.value;
                PatientType patientTypeId;
                if (currentEhr != null) {
                    patientTypeId = currentEhr.getPatientTypeId();
                } else {
                    patientTypeId = null;
                }
                if (patientTypeId == null) {
                    patientTypeId = PatientType.ADULT;
                }
                // Reads back the field set above to get its manual-complete value; a null field
                // goes to the uninitialized-property throw.
                ReferralDetailModel detailModel = viewModel.referralDetailModel;
                if (detailModel == null) {
                    NullChecks.throwUninitializedPropertyAccessException("referralDetailModel");
                    throw null;
                }
                // Items are built from the model, the resolved patient type and the
                // manual-complete value, then returned with the model in a Success state.
                List items = viewModel.itemsBuilder.build(model, patientTypeId, detailModel.getManualComplete());
                return new ReferralDetailState.Success(items, model);
            }
        }
    }
}
