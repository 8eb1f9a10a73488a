/*
 * A stateless no-argument function that returns the question string resource id. The survey
 * fragment passes its shared INSTANCE to LazyKt.lazy and unboxes the result in getQuestionRes.
 */
package ru.syrivel.lk.referrals.details.view;

import ru.avapeter.selfservice.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
public final class ReferralWhyToPrepareAnalyticsSurveyFragment$QuestionSupplier extends Lambda implements Function0 {
    public static final ReferralWhyToPrepareAnalyticsSurveyFragment$QuestionSupplier INSTANCE = new ReferralWhyToPrepareAnalyticsSurveyFragment$QuestionSupplier();

    public ReferralWhyToPrepareAnalyticsSurveyFragment$QuestionSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return R.string.referrals_why_to_prepare_question;
    }
}
