/*
 * Marks the post-covid symptoms test badge for the selected EHR. The EHR id comes from the emitted
 * OptionalValue. A BadgeRequest is built with the section "TESTS", the SYMPTOMS_AFTER_COVID_TEST
 * type, the BADGE subtype and the flag true. It returns whatever the TestCountLoader's repository
 * gives back from sendQuery.
 */
package unnamed;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Case 7 of MappingDispatcher.apply, moved here: PostcovidStepsViewModel.processCovidAnamnesis marks the post-covid test's
 * badge as seen (the flag's store, TestCountLoader's repository, names the call sendQuery).
 */
public final class PostcovidBadgeFunction implements io.reactivex.functions.Function {
    public final Object target;

    public PostcovidBadgeFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                PostcovidStepsViewModel self = (PostcovidStepsViewModel) target;
                OptionalValue optional = (OptionalValue) arg;
                NullChecks.checkNotNullParameter("this$0", self);
                NullChecks.checkNotNullParameter("ehr", optional);
                Object value = optional.value;
                // The optional must hold a value here, and that value must be an EhrModel for the
                // cast below.
                NullChecks.checkNotNull(value);
                long id = ((EhrModel) value).getEhrId_9oMRRPU();
                TestCountLoader loader = self.testCountLoader;
                loader.getClass();
                BadgeRequest req = new BadgeRequest(id, "TESTS", TestType.SYMPTOMS_AFTER_COVID_TEST.toString(),
                        TestSubType.BADGE.toString(), true);
                return loader.getRepository().sendQuery(req);
    }
}
