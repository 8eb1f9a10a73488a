/*
 * Closes the onboarding dialog once a permission request reports back, whatever the outcome, since
 * the reported value is null-checked but never read.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import ru.syrivel.lk.onboarding.v2.view.OnboardingFragment;

public final class OnboardingPermissionCallback implements PermissionCallback {
    public final OnboardingFragment fragment;

    public OnboardingPermissionCallback(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override
    public final void onResult(Sentinel permissionGranted) {
        // Held as a DialogFragment so that dismiss() closes it.
        DialogFragment dialogFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", dialogFragment);
        NullChecks.checkNotNullParameter("permissionGranted", permissionGranted);
        dialogFragment.dismiss();
    }
}
