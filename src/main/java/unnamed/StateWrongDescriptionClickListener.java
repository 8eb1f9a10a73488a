/*
 * Click handler for the state-wrong-description screen. It leaves state control by navigating with
 * the exit action through the fragment's navigation controller, then logs a health-check close
 * event through the view model's analytics tracker.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.statecontrol.statewrongdecription.view.StateWrongDescriptionFragment;

public final class StateWrongDescriptionClickListener implements View.OnClickListener {
    public final StateWrongDescriptionFragment fragment;

    public StateWrongDescriptionClickListener(StateWrongDescriptionFragment stateWrongDescriptionFragment) {
        this.fragment = stateWrongDescriptionFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = StateWrongDescriptionFragment.$stable;
        StateWrongDescriptionFragment stateWrongDescriptionFragment = this.fragment;
        Intrinsics.checkNotNullParameter(stateWrongDescriptionFragment, "this$0");
        // Navigation runs before tracking, so the event is logged only if the navigate call
        // returns normally.
        CommonHelpers.findNavController(stateWrongDescriptionFragment).aL2u3fEBzufTBCrjxExSp5UkhufQ4(R.id.action_exit_from_state_control, null, null, null);
        stateWrongDescriptionFragment.getViewModel().analyticsTracker.trackEvent(AnalyticsEventsFactory.healthCheckClose);
    }
}
