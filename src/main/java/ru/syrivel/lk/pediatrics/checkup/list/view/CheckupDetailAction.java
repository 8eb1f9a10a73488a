package ru.syrivel.lk.pediatrics.checkup.list.view;

import androidx.navigation.NavController;

import ru.avapeter.selfservice.R;

import unnamed.CheckupPresenter;
import unnamed.PediatricsCheckupModel;
import unnamed.SnackbarEvent;
import unnamed.Pair;
import unnamed.Unit;
import unnamed.FunctionReference;
import unnamed.MapOfKt;
import unnamed.Intrinsics;
import unnamed.BundleBuilder;
import unnamed.CheckupDetailArgs;
import unnamed.ReferralClickFunction;
import unnamed.ConfirmController;

/**
 * Bound to PediatricsCheckupListFragment.goToDetailInfo. The receiver must be that fragment or the
 * cast in invoke fails.
 */
public final class CheckupDetailAction extends FunctionReference implements ReferralClickFunction {
    public CheckupDetailAction(Object receiver) {
        super(1, receiver, PediatricsCheckupListFragment.class, "goToDetailInfo", "goToDetailInfo(Lru/syrivel/lk/domain/pediatrics/checkup/model/PediatricsCheckupModel;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((PediatricsCheckupModel) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(PediatricsCheckupModel p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        PediatricsCheckupListFragment fragment = (PediatricsCheckupListFragment) this.receiver;
        CheckupPresenter presenter = fragment.getPresenter();
        String type = p1.type;
        ConfirmController eventTracker = presenter.eventTracker;
        // The click is tracked with the checkup type before navigation starts.
        eventTracker.track(new SnackbarEvent("pediatric_appointment-list_click", MapOfKt.mapOf("type", type)));
        CheckupDetailArgs args = new CheckupDetailArgs(p1.id);
        NavController controller = fragment.getNavController();
        Pair[] pairs = new Pair[1];
        // Gives "PediatricsCheckupDetailInfoFragment_ARG_KEY". The detail screen must read its
        // arguments under this exact key.
        String argKey = Intrinsics.stringPlus("PediatricsCheckupDetailInfoFragment", "_ARG_KEY");
        pairs[0] = new Pair<>(argKey, args);
        controller.navigate(R.id.action_pediatrics_to_detail, BundleBuilder.bundleOf(pairs), null);
    }
}
