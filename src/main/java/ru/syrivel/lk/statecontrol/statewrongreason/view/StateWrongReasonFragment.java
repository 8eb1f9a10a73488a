/*
 * Screen where the user picks why a state is wrong. Each of the three buttons writes a reason code
 * and then a reason type to the view model, then navigates onward. The little-time button goes to
 * its own description screen with no bundle. The other two share openWrongDescription, which sends
 * the doctorName from this screen's arguments on to the description screen. viewModel is assigned
 * from outside this class, and it must be set before any button is pressed.
 */
package ru.syrivel.lk.statecontrol.statewrongreason.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import kotlin.LazyThreadSafetyMode;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

import androidx.appcompat.app.ActionBar;
import unnamed.ActionBarExtensions;
import unnamed.BundleBuilder;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.NavigateUpListener;
import kotlin.Pair;
import unnamed.StateWrongReasonViewModel;
import unnamed.ToolbarBinder;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import unnamed.ViewVisibility;
import ru.syrivel.lk.statecontrol.statewrongdecription.arguments.StateWrongDescriptionArguments;
import unnamed.WrongReasonArgs;
import unnamed.WrongReasonType;

public final class StateWrongReasonFragment extends BaseFragment {
    public static final int COMPANION_MARKER;

    /**
     * No code here assigns this field; until it is set, getViewModel throws.
     */
    public StateWrongReasonViewModel viewModel;

    public final LazyValue args;

    public final int layoutId = R.layout.fragment_state_control_wrong_reason;

    static {
        COMPANION_MARKER = 0;
    }

    public StateWrongReasonFragment() {
        // NONE means the lazy value takes no lock, so it should only be read from one thread, such
        // as the main thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.args = LazyFactory.lazy(mode, new StateWrongReasonFragment$ArgumentProvider(this, this));
    }

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    /**
     * Sets the code first and then the type NOT_IMPROVED, the same type for both buttons that call
     * this. Reading args.getValue() runs StateWrongReasonFragment$ArgumentProvider on first use,
     * which throws IllegalArgumentException if the arguments are missing. The description args
     * travel under the key "StateWrongDescriptionFragment_ARG_KEY".
     */
    public static final void openWrongDescription(StateWrongReasonFragment fragment, String str) {
        fragment.getViewModel().setReasonCode(str);
        fragment.getViewModel().setReasonType(WrongReasonType.NOT_IMPROVED);
        StateWrongDescriptionArguments wrongDescriptionArgs = new StateWrongDescriptionArguments(((WrongReasonArgs) fragment.args.getValue()).doctorName);
        NavController navController = fragment.getNavController();
        Pair[] pairArr = {new Pair(Intrinsics.stringPlus("StateWrongDescriptionFragment", "_ARG_KEY"), wrongDescriptionArgs)};
        navController.navigate(R.id.action_state_wrong_reason_to_wrong_description, BundleBuilder.bundleOf(pairArr), null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View root = getView();
        // getView() returns the fragment's created root; if no toolbar id is found, the check
        // below throws a NullPointerException.
        Toolbar toolbar = (Toolbar) (root == null ? null : root.findViewById(R.id.toolbar));
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(toolbar, "toolbarView");
        FragmentActivity host = requireActivity();
        // The support toolbar is only set up when the host is an AppCompatActivity; for any other
        // host this step is skipped, but the navigation click listener below is still attached.
        AppCompatActivity toolbarHost = host instanceof AppCompatActivity ? (AppCompatActivity) host : null;
        if (toolbarHost != null) {
            ActionBar actionBar = ToolbarBinder.setSupportToolbar(toolbarHost, toolbar);
            if (actionBar != null) {
                // Installs the close drawable as the toolbar's navigation icon.
                ActionBarExtensions.setupToolbar(actionBar, "$this$setupToolbar", true, R.drawable.ic_toolbar_close);
            }
        }
        View root1 = getView();
        ((Toolbar) (root1 == null ? null : root1.findViewById(R.id.toolbar))).setNavigationOnClickListener(new NavigateUpListener(this));
        View root2 = getView();
        // Each button follows the same pattern: look up the view, fail fast if it is absent, then
        // attach a click action.
        View findViewById = root2 == null ? null : root2.findViewById(R.id.littleTimeButton);
        Intrinsics.checkNotNullExpressionValue(findViewById, "littleTimeButton");
        ViewVisibility.setOnClick(findViewById, new Function0() {
            @Override
            public final Object invoke() {
                // This path never reads args, so it works even when the arguments bundle is
                // missing.
                StateWrongReasonFragment.this.getViewModel().setReasonCode("LITTLE_TIME_PASSED");
                StateWrongReasonFragment.this.getViewModel().setReasonType(WrongReasonType.LITTLE_TIME);
                StateWrongReasonFragment.this.getNavController().navigate(R.id.action_state_wrong_reason_to_little_time_description, null, null);
                return Unit.INSTANCE;
            }
        });
        View root3 = getView();
        View findViewById2 = root3 == null ? null : root3.findViewById(R.id.notExecuteButton);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "notExecuteButton");
        ViewVisibility.setOnClick(findViewById2, new Function0() {
            @Override
            public final Object invoke() {
                // Records the code CAN_NOT_PERFORM, with the type NOT_IMPROVED set by the helper.
                StateWrongReasonFragment.openWrongDescription(StateWrongReasonFragment.this, "CAN_NOT_PERFORM");
                return Unit.INSTANCE;
            }
        });
        View root4 = getView();
        View findViewById3 = root4 == null ? null : root4.findViewById(R.id.notHelpButton);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "notHelpButton");
        ViewVisibility.setOnClick(findViewById3, new Function0() {
            @Override
            public final Object invoke() {
                // Records the code TREATMENT_NOT_HELP; it reaches the same description screen as
                // the button above.
                StateWrongReasonFragment.openWrongDescription(StateWrongReasonFragment.this, "TREATMENT_NOT_HELP");
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Acts as a late-initialised property: it returns the field if set, otherwise throws
     * UninitializedPropertyAccessException naming "viewModel".
     */
    public final StateWrongReasonViewModel getViewModel() {
        StateWrongReasonViewModel stateWrongReasonViewModel = this.viewModel;
        if (stateWrongReasonViewModel != null) {
            return stateWrongReasonViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /** The navigation controller of the host that shows this screen. */
    public final NavController getNavController() {
        // findNavController throws IllegalStateException when this fragment is not inside a
        // navigation host.
        return androidx.navigation.fragment.NavHostFragment.findNavController(this);
    }
}
