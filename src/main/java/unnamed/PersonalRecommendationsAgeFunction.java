package unnamed;

import io.reactivex.functions.Function;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/** Checks whether the selected EHR's age is inside the age bands (moved out of SwitchedCallback, apply kind 4). */
public final class PersonalRecommendationsAgeFunction implements Function {

    public final Object target;

    public PersonalRecommendationsAgeFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object object) {
            Object target = this.target;
            ValuePair2 valuePair2 = (ValuePair2) target;
            EhrModel ehrModel2 = (EhrModel) object;
            NullChecks.checkNotNullParameter("this$0", valuePair2);
            NullChecks.checkNotNullParameter("selectedEhr", ehrModel2);
            int yearsOld = ehrModel2.getYearsOld();
            // getClass only forces a NullPointerException when second is null.
            valuePair2.getSecond().getClass();
            int lowestAge = AgeGroups.youngAdults.getFirst();
            // Both bounds are inclusive, so an age equal to the lowest group's first or to the highest
            // group's last passes.
            return Boolean.valueOf(yearsOld <= AgeGroups.seniors.getLast() && lowestAge <= yearsOld);
    }
}
