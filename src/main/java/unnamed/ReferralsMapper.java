/*
 * Rx function with two behaviors chosen by caseIndex. Case 0 turns a pair of a viewed count and a
 * flag into a remaining count. Any other index turns the selected health record into a Single of
 * paged referrals, or into an empty page when no record is selected.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender;
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;

public final class ReferralsMapper implements io.reactivex.functions.Function {

    public final int caseIndex;

    public final int totalCount;

    public final Object captured;

    /**
     * Parameter order differs from field order: the first argument is totalCount, the second
     * caseIndex.
     */
    public ReferralsMapper(int totalCount, int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.totalCount = totalCount;
    }

    @Override
    public final Object apply(Object object) {
        switch (caseIndex) {
            case 0:
                PatientGender patientGender = (PatientGender) captured;
                Pair pair = (Pair) object;
                NullChecks.checkNotNullParameter("$gender", patientGender);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                Integer num = (Integer) pair.getFirst();
                Boolean bool = (Boolean) pair.getSecond();
                int result;
                // One extra is subtracted only when the flag is false and the gender is not MALE;
                // for example, totalCount 5 and viewed 2 give 2 in that case and 3 otherwise.
                if (!bool.booleanValue() && patientGender != PatientGender.MALE) {
                    NullChecks.checkNotNullExpressionValue("viewedTestsAmount", num);
                    result = (this.totalCount - num.intValue()) - 1;
                } else {
                    NullChecks.checkNotNullExpressionValue("viewedTestsAmount", num);
                    result = this.totalCount - num.intValue();
                }
                return Integer.valueOf(result);
            default:
                ReferralsListViewModel referralsListViewModel = (ReferralsListViewModel) captured;
                Optional optional = (Optional) object;
                NullChecks.checkNotNullParameter("this$0", referralsListViewModel);
                NullChecks.checkNotNullParameter("selectedEhr", optional);
                EhrModel ehrModel = (EhrModel) optional.getValue();
                // With a record present, loadReferrals receives totalCount, runs on the scheduler
                // from getReferralSource, triggers DispatchingConsumer4 on subscribe and is mapped
                // through ReferralFunction with the record; without one, a page built from 0 and
                // an empty list is emitted.
                return ehrModel == null ? io.reactivex.Single.just(new PagedContentData(0, EmptyList.INSTANCE)) : new io.reactivex.internal.operators.single.SingleMap<>(new io.reactivex.internal.operators.single.SingleDoOnSubscribe<>(referralsListViewModel.getReferralsUseCases.repository.loadReferrals(totalCount).subscribeOn(referralsListViewModel.schedulers.getReferralSource()), new DispatchingConsumer4(16, referralsListViewModel)), new ReferralFunction(3, referralsListViewModel, ehrModel));
        }
    }
}
