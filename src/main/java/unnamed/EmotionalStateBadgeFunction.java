/*
 * Turns an Optional selected EHR into a badge request. It reads the EHR's id and asks the
 * interactor's new-badge repository for the TESTS element whose test type is emotional state and
 * whose subtype is BADGE, for that id.
 */
package unnamed;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Default case of DispatchingFunction.apply, moved here: written against another version of
 * BadgeInteractor (private newBadgeRepository, missing NewBadgeRepository); nothing constructs it.
 */
public final class EmotionalStateBadgeFunction implements io.reactivex.functions.Function {
    public final Object f$0;

    public EmotionalStateBadgeFunction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
                BadgeInteractor this$07 = (BadgeInteractor) this.f$0;
                Optional ehr2 = (Optional) obj;
                NullChecks.checkParameterNotNull("this$0", this$07);
                NullChecks.checkParameterNotNull("ehr", ehr2);
                // The Optional is unwrapped directly, so an empty Optional reaches the check below
                // instead of producing a default.
                Object value = ehr2.value;
                NullChecks.checkNotNull(value);
                long ehrId3 = ((EhrModel) value).getEhrId_9oMRRPU();
                NewBadgeRepository newBadgeRepository = this$07.newBadgeRepository;
                // getClass() serves as a null check: it throws NullPointerException if the
                // interactor has no repository.
                newBadgeRepository.getClass();
                return newBadgeRepository.repository.fetchElement(new BadgeRequest(ehrId3, "TESTS", TestType.EMOTIONAL_STATE_TEST.toString(), TestSubType.BADGE.toString(), true));
    }
}
