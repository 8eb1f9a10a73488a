/*
 * Base for fragments that show the start information banner and leave the confirm action to
 * subclasses. After the activity is created, it reads the banner from the onboarding banner
 * repository. A present banner has its text formatted with link handling into bannerTextView, and
 * the more-info button is hidden. A missing banner is treated as confirmed at once. The confirm
 * button calls the same onBannerConfirmed.
 */
package ru.syrivel.lk.banner.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

import unnamed.BannerContract;
import unnamed.BannerText;
import kotlin.jvm.functions.Function0;
import unnamed.LinkMovement;
import unnamed.OnboardingBanner;
import unnamed.OnboardingBannerUseCases;
import unnamed.TextFormatter;
import kotlin.Unit;
import unnamed.ViewVisibility;

public abstract class BaseStartInfoBannerFragment extends BaseFragment implements BannerContract {

    public abstract void onBannerConfirmed();

    public final int layoutId = R.layout.fragment_start_info_banner;

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    /**
     * Must be assigned before onActivityCreated, which dereferences it and its repository without
     * a null check.
     */
    public OnboardingBannerUseCases onboardingBannerUseCases;

    /** The navigation controller that the confirmed banner navigates with. */
    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both view lookups below use getView, which is non-null here because onActivityCreated
        // runs after the view has been created.
        OnboardingBanner banner = onboardingBannerUseCases.repository.getBanner();
        if (banner != null) {
            ((AppCompatTextView) getView().findViewById(R.id.bannerTextView))
                    .setText(
                            TextFormatter.format(
                                    requireContext(),
                                    new BannerText(banner.text),
                                    BannerContract.DefaultImpls.createLinkHandler(this, requireContext()),
                                    0,
                                    0,
                                    12
                            )
                    );

            ((AppCompatTextView) getView().findViewById(R.id.bannerTextView))
                    .setMovementMethod(
                            LinkMovement.INSTANCE
                    );

            ViewVisibility.hide(getView().findViewById(R.id.moreInfoButton));
        } else {
            // With no banner to show, confirmation happens immediately, so the screen moves on
            // without user input.
            onBannerConfirmed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewVisibility.setOnClick(
                getView().findViewById(R.id.confirmButton),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onBannerConfirmed();
                        return Unit.INSTANCE;
                    }
                }
        );

        // Turns the loading state off once the confirm click handler is attached.
        setLoadingVisible(false);
    }

}
