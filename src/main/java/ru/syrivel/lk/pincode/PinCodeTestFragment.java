/*
 * A test screen that wires five buttons to PIN-code navigation actions: change PIN, create PIN,
 * lock screen, disable PIN and add fingerprint. onViewCreated finds each button in the fragment's
 * root view and attaches a click handler. Each handler is a small inner Function0 that gets this
 * fragment's NavController and navigates by action id. Only the create-PIN handler passes
 * arguments: a bundle holding CreatePinCodeArguments with the settings activation source.
 */
package ru.syrivel.lk.pincode;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.PinCodeActivationSource;
import unnamed.LambdaBase;
import kotlin.Pair;
import ru.syrivel.lk.pincode.create.view.CreatePinCodeArguments;
import kotlin.Unit;
import unnamed.ViewVisibility;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BundleBuilder;

public final class PinCodeTestFragment extends BaseFragment {

    /**
     * Layout returned by getLayoutResId; it must contain all five button ids looked up in
     * onViewCreated.
     */
    public final int layoutId = R.layout.fragment_pin_code_test;

    public static final int ZERO = 0;

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public boolean isToolbarEnabled() {
        // Reports that this screen shows no toolbar.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the view parameter is null-checked; the buttons are found through getView(), which
        // already holds the same root view when onViewCreated runs.
        Intrinsics.checkNotNullParameter(view, "view");

        View root = getView();
        View button;
        if (root == null) {
            button = null;
        } else {
            button = root.findViewById(R.id.changePinButton);
        }

        // If the root or the button is missing, this check throws before any listener is set, so a
        // layout without this id fails as soon as the view is created.
        Intrinsics.checkNotNullExpressionValue(button, "changePinButton");
        // Each click runs the handler's invoke(). The same find, check and bind steps repeat below
        // for the other four buttons.
        ViewVisibility.setOnClick(button, new PinCodeTestFragment.ChangePinClick());
        root = getView();
        if (root == null) {
            button = null;
        } else {
            button = root.findViewById(R.id.createPinButton);
        }

        Intrinsics.checkNotNullExpressionValue(button, "createPinButton");
        ViewVisibility.setOnClick(button, new PinCodeTestFragment.CreatePinClick());
        root = getView();
        if (root == null) {
            button = null;
        } else {
            button = root.findViewById(R.id.lockScreenButton);
        }

        Intrinsics.checkNotNullExpressionValue(button, "lockScreenButton");
        ViewVisibility.setOnClick(button, new PinCodeTestFragment.LockScreenClick());
        root = getView();
        if (root == null) {
            button = null;
        } else {
            button = root.findViewById(R.id.disablePinButton);
        }

        Intrinsics.checkNotNullExpressionValue(button, "disablePinButton");
        ViewVisibility.setOnClick(button, new PinCodeTestFragment.DisablePinClick());
        root = getView();
        if (root == null) {
            button = null;
        } else {
            button = root.findViewById(R.id.fingerprintButton);
        }

        Intrinsics.checkNotNullExpressionValue(button, "fingerprintButton");
        ViewVisibility.setOnClick(button, new PinCodeTestFragment.FingerprintClick());
    }

    /**
     * Change-PIN click handler. The 0 given to the base constructor matches the no-argument
     * Function0, and invoke returns Unit.INSTANCE because Function0 must return an Object.
     */
    private final class ChangePinClick extends LambdaBase implements Function0 {
        ChangePinClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseFragment fragment = PinCodeTestFragment.this;
            int i = PinCodeTestFragment.ZERO;
            // Navigates by action id with a null Bundle and null NavOptions, so the action's own
            // defaults from the graph apply.
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_pin_test_to_change_pin, null, null);
            return Unit.INSTANCE;
        }
    }

    private final class CreatePinClick extends LambdaBase implements Function0 {
        CreatePinClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Every create flow started from this screen uses FROM_SETTINGS as its activation
            // source.
            PinCodeActivationSource source = PinCodeActivationSource.FROM_SETTINGS;
            CreatePinCodeArguments args = new CreatePinCodeArguments(source);
            BaseFragment fragment = PinCodeTestFragment.this;
            int i = PinCodeTestFragment.ZERO;
            NavController controller = NavHostFragment.findNavController(fragment);
            Pair[] pairs = new Pair[1];
            // Argument key expected by the create-pin screen
            String key = Intrinsics.stringPlus("CreatePinCodeFragment", "_ARG_KEY");
            // stringPlus joins the two parts into "CreatePinCodeFragment_ARG_KEY", and the
            // arguments object is stored under that key.
            pairs[0] = new Pair<>(key, args);
            // The one-pair bundle is the only navigation argument; NavOptions stay null.
            controller.navigate(R.id.action_pin_test_to_create_pin,
                    BundleBuilder.bundleOf(pairs), null);
            return Unit.INSTANCE;
        }
    }

    private final class LockScreenClick extends LambdaBase implements Function0 {
        LockScreenClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseFragment fragment = PinCodeTestFragment.this;
            int i = PinCodeTestFragment.ZERO;
            // Opens the lock-screen action without arguments, in the same way as the change-PIN
            // handler.
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_pin_test_to_lockscreen, null, null);
            return Unit.INSTANCE;
        }
    }

    private final class DisablePinClick extends LambdaBase implements Function0 {
        DisablePinClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseFragment fragment = PinCodeTestFragment.this;
            int i = PinCodeTestFragment.ZERO;
            // Opens the disable-PIN action without arguments.
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_pin_test_to_disable_pin, null, null);
            return Unit.INSTANCE;
        }
    }

    private final class FingerprintClick extends LambdaBase implements Function0 {
        FingerprintClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            BaseFragment fragment = PinCodeTestFragment.this;
            int i = PinCodeTestFragment.ZERO;
            // Opens the add-fingerprint action without arguments, using the same null Bundle and
            // null NavOptions.
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_pin_to_add_fingerprint, null, null);
            return Unit.INSTANCE;
        }
    }
}
