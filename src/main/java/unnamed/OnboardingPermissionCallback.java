package unnamed;

import androidx.fragment.app.DialogFragment;

import ru.syrivel.lk.onboarding.v2.view.OnboardingFragment;

public final class OnboardingPermissionCallback implements PermissionResultListener {
    public final OnboardingFragment fragment;

    public OnboardingPermissionCallback(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    /**
     * permissionGranted is passed only to checkNotNullParameter. The fragment call below runs the
     * same way whatever outcome it holds.
     */
    @Override
    public final void onPermissionResult(Sentinel permissionGranted) {
        DelegatedProperty<Object>[] delegatedProperties = OnboardingFragment.permissionRequestProperties;
        DialogFragment dialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter("this$0", dialogFragment);
        Intrinsics.checkNotNullParameter("permissionGranted", permissionGranted);
        dialogFragment.VfEyI3dUNNRJVzZNHCtwRa();
    }
}
