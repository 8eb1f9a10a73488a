/*
 * Sets up the inner onboarding ViewPager. onViewCreated gives the pager a scroll duration of 450
 * and an adapter, registers a listener that reports each selected page to the view model, and
 * wires the next button. At the end it reports the page showing at setup time directly. The next
 * button steps through pages 0, 1 and 2, and from any later page it asks the parent fragment to
 * switch to the banner page.
 */
package ru.syrivel.lk.onboarding.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ru.syrivel.lk.common.view.fragments.BaseFragment;

import unnamed.LambdaBase;
import unnamed.OnboardingPageSwitcher;
import kotlin.Unit;
import unnamed.ViewVisibility;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewPagerExtensions;
import unnamed.OnboardingPage;
import unnamed.OnboardingViewModel;
import unnamed.OnboardingInnerPagerAdapter;

public final class OnboardingInnerPagerFragment extends BaseFragment {
    public final int layoutId = ru.avapeter.selfservice.R.layout.fragment_onboarding_pager_inner;
    /**
     * Must be assigned from outside before onViewCreated runs, or both reads below throw an
     * uninitialized-property exception.
     */
    public OnboardingViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View rootView = getView();
        // The pager is found through getView(), not the view parameter, and a missing pager fails
        // the null check that follows.
        ViewPager viewPager = rootView == null ? null : rootView.findViewById(ru.avapeter.selfservice.R.id.onboardingInnerViewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "");
        ViewPagerExtensions.setScrollDuration(viewPager, 450);
        viewPager.setAdapter(new OnboardingInnerPagerAdapter());
        OnboardingViewModel viewModel1 = viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // From here on, every page selection forwards its index to checkAndTrackOnboardingPage.
        ViewPagerExtensions.addOnPageSelectedListener(viewPager, new OnboardingInnerPagerFragment$PageTrackingAdapter(viewModel1));
        View rootView1 = getView();
        View nextButtonView = (rootView1 == null ? null : rootView1.findViewById(ru.avapeter.selfservice.R.id.nextButtonView));
        Intrinsics.checkNotNullExpressionValue(nextButtonView , "nextButtonView");
        ViewVisibility.setOnClickAction(nextButtonView, new NextButtonClickAction());
        OnboardingViewModel viewModel2 = viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        View rootView2 = getView();
        // Reports the page showing right now, for example 0 on a first creation, so it is tracked
        // as well.
        viewModel2.checkAndTrackOnboardingPage(((ViewPager) (rootView2 == null ? null : rootView2.findViewById(ru.avapeter.selfservice.R.id.onboardingInnerViewPager)))
                .getCurrentItem());
    }

    // Moves to the next inner page; after the last one asks the parent to show the banner page.
    private final class NextButtonClickAction extends LambdaBase implements Function0 {
        @Override
        public Object invoke() {
            View rootView = getView();

            // If page 0 is showing, the click moves to page 1.
            if (((ViewPager) (rootView == null ? null : rootView.findViewById(ru.avapeter.selfservice.R.id.onboardingInnerViewPager))).getCurrentItem() == 0) {
                View rootView1 = getView();
                ((ViewPager) (rootView1 == null ? null : rootView1.findViewById(ru.avapeter.selfservice.R.id.onboardingInnerViewPager))).setCurrentItem(1);
            } else {
                View rootView2 = getView();
                // If page 1 is showing, the click moves to page 2.
                if (((ViewPager) (rootView2 == null ? null : rootView2.findViewById(ru.avapeter.selfservice.R.id.onboardingInnerViewPager))).getCurrentItem() == 1) {
                    View rootView3 = getView();
                    ((ViewPager) (rootView3 == null ? null : rootView3.findViewById(ru.avapeter.selfservice.R.id.onboardingInnerViewPager))).setCurrentItem(2);
                } else {
                    // On page 2 or beyond, control passes to the parent. If the parent is null or
                    // not an OnboardingPageSwitcher, the click does nothing.
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof OnboardingPageSwitcher) {
                        if ((fragment instanceof OnboardingPageSwitcher ?  (OnboardingPageSwitcher)fragment:null ) != null) {
                            ((OnboardingPageSwitcher) fragment).switchToPage(OnboardingPage.BANNER_PAGE);
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        }

        NextButtonClickAction() {
            // Arity 0 matches the no-argument invoke.
            super(0);
        }
    }
}
