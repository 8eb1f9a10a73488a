/*
 * Start banner used outside onboarding: confirming navigates to the home screen, and messages
 * appear as a toast or a snackbar through MessageHelper.
 */
package ru.syrivel.lk.banner.view;

import ru.avapeter.selfservice.R;

import unnamed.MessageHelper;

public final class StartInfoBannerFragment extends BaseStartInfoBannerFragment {

    @Override
    public void onBannerConfirmed() {
        getNavController().navigate(R.id.action_banner_to_home, null, null);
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
