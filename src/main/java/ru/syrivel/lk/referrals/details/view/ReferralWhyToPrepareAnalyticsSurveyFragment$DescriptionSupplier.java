/*
 * A stateless no-argument function that returns the description string resource id. Its shared
 * INSTANCE goes to LazyKt.lazy in the survey fragment, and getDescriptionRes unboxes the Integer
 * it returns.
 */
package ru.syrivel.lk.referrals.details.view;

import ru.avapeter.selfservice.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
public final class ReferralWhyToPrepareAnalyticsSurveyFragment$DescriptionSupplier extends Lambda implements Function0 {
    public static final ReferralWhyToPrepareAnalyticsSurveyFragment$DescriptionSupplier INSTANCE = new ReferralWhyToPrepareAnalyticsSurveyFragment$DescriptionSupplier();

    public ReferralWhyToPrepareAnalyticsSurveyFragment$DescriptionSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return R.string.referrals_why_to_prepare_description;
    }
}
