/*
 * Handles the exit click on the state-condition screen. It navigates along the exit action, then
 * records the health-check close analytics event through the fragment's view model tracker. The
 * fragment is held from construction, and navigation runs before the event is set.
 */
package unnamed;

import android.view.View;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.statecontrol.statecondition.view.StateConditionFragment;

public final class ExitStateClickListener implements View.OnClickListener {
    public final StateConditionFragment fragment;

    public ExitStateClickListener(StateConditionFragment stateConditionFragment) {
        this.fragment = stateConditionFragment;
    }

    @Override
    public final void onClick(View view) {
        StateConditionFragment stateConditionFragment = this.fragment;
        NullChecks.checkNotNullParameter("this$0", stateConditionFragment);
        // No argument bundle, navigation options or extras are passed.
        CommonHelpers.findNavController(stateConditionFragment).navigate(R.id.action_exit_from_state_control, null, null, null);
        DecisionViewModel viewModel = stateConditionFragment.getViewModel();
        AnalyticsEvent analyticsEvent2 = AnalyticsEventsFactory.INSTANCE.getHealthCheckClose();
        viewModel.getTracker().setListener(analyticsEvent2);
    }
}
