/*
 * A stateless no-argument function that returns the toolbar title string resource id. The survey
 * fragment wraps its shared INSTANCE in LazyKt.lazy, and getToolbarTitleRes unboxes the returned
 * Integer.
 */
package ru.syrivel.lk.referrals.details.view;

import ru.avapeter.selfservice.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
public final class ReferralWhyToPrepareAnalyticsSurveyFragment$ToolbarTitleSupplier extends Lambda implements Function0 {
    public static final ReferralWhyToPrepareAnalyticsSurveyFragment$ToolbarTitleSupplier INSTANCE = new ReferralWhyToPrepareAnalyticsSurveyFragment$ToolbarTitleSupplier();

    public ReferralWhyToPrepareAnalyticsSurveyFragment$ToolbarTitleSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return R.string.referrals_toolbar_title;
    }
}
