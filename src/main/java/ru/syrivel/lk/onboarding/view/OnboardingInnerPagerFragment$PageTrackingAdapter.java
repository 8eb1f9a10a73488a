/*
 * Wraps checkAndTrackOnboardingPage of an OnboardingViewModel as a one-argument callback, so the
 * inner pager can report each selected page index to it.
 */
package ru.syrivel.lk.onboarding.view;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import unnamed.OnboardingViewModel;

public final class OnboardingInnerPagerFragment$PageTrackingAdapter extends FunctionReference implements Function1 {
    public OnboardingInnerPagerFragment$PageTrackingAdapter(Object obj) {
        super(1, obj, OnboardingViewModel.class, "checkAndTrackOnboardingPage", "checkAndTrackOnboardingPage(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number, and its int value is passed on as the page index.
        int i = ((Number) obj).intValue();
        ((OnboardingViewModel) this.receiver).checkAndTrackOnboardingPage(i);
        return Unit.INSTANCE;
    }
}
