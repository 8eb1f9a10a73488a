package unnamed;

import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.NoWhenBranchMatchedException;

import ru.syrivel.lk.data.auth.login.api.services.LoginApiService;
import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Each id selects one behaviour, and f$0 must have the receiver type that case casts to; a
 * mismatched pair fails with ClassCastException on the first apply.
 */
public final class DispatchingFunction
        implements io.reactivex.functions.Function {
    public final int $id$;
    public final Object f$0;

    public DispatchingFunction(int i, Object obj) {
        this.$id$ = i;
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Any id outside 0 to 7 falls through to the default branch.
        switch (this.$id$) {
            case 0:
                AppointmentLoader this$0 = (AppointmentLoader) this.f$0;
                AppointmentModel model = (AppointmentModel) obj;
                NullChecks.checkParameterNotNull("this$0", this$0);
                NullChecks.checkParameterNotNull("model", model);
                // The mapped request model is stored on the loader before loading, so it is set
                // even when the load later fails.
                this$0.requestModel = this$0.modelMapper.map(model);
                int sourceOrdinal = this$0.sourceType.ordinal();
                String appointmentType = this$0.appointmentType;
                SingleFlatMap single;
                // Ordinal 0 uses the primary repository and 1 the secondary; any further source
                // constant throws NoWhenBranchMatchedException.
                switch (sourceOrdinal) {
                    case 0:
                        PrimaryAppointmentRepository primaryRepository = this$0.primaryRepository;
                        primaryRepository.getClass();
                        NullChecks.checkParameterNotNull("appointmentType", appointmentType);
                        single = primaryRepository.api.loadByType(appointmentType);
                        break;
                    case 1:
                        SecondaryAppointmentRepository secondaryRepository = this$0.secondaryRepository;
                        secondaryRepository.getClass();
                        NullChecks.checkParameterNotNull("appointmentType", appointmentType);
                        single = secondaryRepository.api.loadByType(appointmentType);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return single;
            case 1:
                return ((AppointmentLimitErrorConverter) this.f$0).adaptResponse((retrofit2.Response) obj);
            case 2:
                return ((LoginApiService) this.f$0).login((AuthRequest) obj);
            case 3:
                RegistrationRepository this$02 = (RegistrationRepository) this.f$0;
                PersonProfile body = (PersonProfile) obj;
                NullChecks.checkParameterNotNull("this$0", this$02);
                NullChecks.checkParameterNotNull("body", body);
                return this$02.getApiService().registrationStep1(body);
            case 4:
                return ((AppointmentDiscountMapper) this.f$0).convert((EmailChangeResponse) obj);
            case 5:
                return ((PaymentMapper) this.f$0).convert((EmailChangeResponse) obj);
            case 6:
                PinCodeRepository this$05 = (PinCodeRepository) this.f$0;
                String pinCode = (String) obj;
                this$05.getClass();
                // An empty pin maps to the shared empty-state instance; any other string, even
                // blank spaces, is wrapped as-is.
                if (pinCode.length() == 0) {
                    return PinCodeState.EmptyPinCodeState.INSTANCE;
                }
                return new PinCodeState.EncodedPinCodeState(pinCode);
            case 7:
                EhrBadgeSources this$06 = (EhrBadgeSources) this.f$0;
                EhrModel ehr = (EhrModel) obj;
                NullChecks.checkParameterNotNull("this$0", this$06);
                NullChecks.checkParameterNotNull("ehr", ehr);
                long ehrId = ehr.getEhrId_9oMRRPU();
                NewBadgeRepository badgeRepository = this$06.computeScheduler;
                badgeRepository.getClass();
                // Both badge queries below reuse this COUNT subtype string.
                TestSubType subType = TestSubType.COUNT;
                String countSubType = subType.toString();
                ObservableFlatMapMaybe tests = badgeRepository.repository.getElementsObservable(ehrId, "TESTS", countSubType);
                TestsMappingFunction testsMapper = new TestsMappingFunction(0);
                tests.getClass();
                RxObservable map = new MappedObservable<>(tests, testsMapper)
                        .flatMap(new TestCountsFunction(this$06, ehr));
                NullChecks.checkExpressionNotNull("testBadgeRepository\n    \u2026ter(ehr).toObservable() }", map);
                long ehrId2 = ehr.getEhrId_9oMRRPU();
                RecommendationsRepository ehrRepository = this$06.ehrRepository;
                ehrRepository.getClass();
                String countSubType2 = subType.toString();
                ObservableFlatMapMaybe recommendations = ehrRepository.repository.getElementsObservable(ehrId2,
                        "RECOMMENDATIONS", countSubType2);
                RecommendationsMappingFunction recommendationsMapper = new RecommendationsMappingFunction(1);
                recommendations.getClass();
                RxObservable map2 = new MappedObservable<>(recommendations, recommendationsMapper)
                        .flatMap(new EhrRecommendationMapper(1, this$06, ehr));
                NullChecks.checkExpressionNotNull("recommendationsRepositor\u2026d.value).toObservable() }", map2);
                RxObservable<Boolean> flagStream = this$06.ehrSelector.source.getFlagStream();
                NullChecks.checkSourceNotNull("source3", flagStream);
                // The combined stream emits nothing until tests, recommendations and the flag
                // stream have each emitted at least once.
                RxObservable combineLatest = RxObservable.combineLatest(map, map2, flagStream, ListFactory.NOOP_MAPPER);
                CombinedBadgeFunction badgeFunction = new CombinedBadgeFunction(1);
                combineLatest.getClass();
                MappedObservable mapped = new MappedObservable<>(combineLatest, badgeFunction);
                return new AvailabilityObservable<>(mapped);
            default:
                BadgeInteractor this$07 = (BadgeInteractor) this.f$0;
                Optional ehr2 = (Optional) obj;
                NullChecks.checkParameterNotNull("this$0", this$07);
                NullChecks.checkParameterNotNull("ehr", ehr2);
                Object value = ehr2.value;
                // The Optional must hold a value here; an empty one fails this check before any
                // request is made.
                NullChecks.checkNotNull(value);
                long ehrId3 = ((EhrModel) value).getEhrId_9oMRRPU();
                NewBadgeRepository newBadgeRepository = this$07.newBadgeRepository;
                newBadgeRepository.getClass();
                // This fetch uses the BADGE subtype for the emotional state test, unlike the COUNT
                // queries in case 7.
                return newBadgeRepository.repository.fetchElement(new BadgeRequest(ehrId3, "TESTS", TestType.EMOTIONAL_STATE_TEST.toString(), TestSubType.BADGE.toString(), true));
        }
    }
}
