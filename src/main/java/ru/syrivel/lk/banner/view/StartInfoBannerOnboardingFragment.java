/*
 * Start banner used inside onboarding: confirming asks the parent fragment, when it is an
 * OnboardingHost, to show the welcome page, and messages appear as a toast or a snackbar.
 */
package ru.syrivel.lk.banner.view;

import unnamed.MessageHelper;
import unnamed.OnboardingHost;
import unnamed.OnboardingPage;

public final class StartInfoBannerOnboardingFragment extends BaseStartInfoBannerFragment {

    @Override
    public void onBannerConfirmed() {
        OnboardingHost host = getParentFragment() instanceof OnboardingHost ?
                (OnboardingHost) getParentFragment() : null;

        // With any other parent, or no parent, confirming does nothing and the banner stays on
        // screen.
        if (host != null) {
            host.showPage(OnboardingPage.WELCOME_PAGE);
        }
    }

    @Override
    public void showMessage(String message) {
        MessageHelper.showToast(requireContext(), message);
    }

    @Override
    public void showSnackbarMessage(String message) {
        MessageHelper.showSnackbar(requireContext(), message, null, 2);
    }

}
