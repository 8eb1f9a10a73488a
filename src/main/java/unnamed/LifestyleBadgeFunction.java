package unnamed;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Case 4 of ValueMapper2.apply, moved here because LifestyleTestInfoViewModel stays out of the build.
 */
public final class LifestyleBadgeFunction implements io.reactivex.functions.Function {
    public final Object delegate;

    public LifestyleBadgeFunction(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final Object apply(Object obj) {
                LifestyleTestInfoViewModel viewModel = (LifestyleTestInfoViewModel) this.delegate;
                OptionalValue ehr = (OptionalValue) obj;
                // Requires a present EHR; the value is unwrapped without a check.
                long ehrId = ((EhrModel) ehr.value).getEhrId_9oMRRPU();
                BadgeUseCase badgeUseCase = viewModel.badgeUseCase;
                // Requests the badge for lifestyle tests in the "TESTS" section.
                BadgeRequest request = new BadgeRequest(ehrId, "TESTS", TestType.LIFESTYLE_TEST.toString(), TestSubType.BADGE.toString(), true);
                return badgeUseCase.repository.getBadge(request);
    }
}
