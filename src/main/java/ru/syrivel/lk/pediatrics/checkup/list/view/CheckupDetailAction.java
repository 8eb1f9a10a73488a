/*
 * Acts as a one-argument function object bound to a PediatricsCheckupListFragment that stands for
 * its goToDetailInfo method. Called with a checkup model, it passes an analytics event tagged with
 * the model's service type to the presenter's session service. It then navigates to the detail
 * screen with the model's id packed into a bundle.
 */
package ru.syrivel.lk.pediatrics.checkup.list.view;

import androidx.navigation.NavController;

import ru.avapeter.selfservice.R;

import unnamed.PatientDataViewModel;
import unnamed.PediatricsCheckupModel;
import unnamed.AnalyticsEvent;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoArguments;
import kotlin.jvm.functions.Function1;
import unnamed.SessionService;

public final class CheckupDetailAction extends FunctionReference implements Function1 {
    public CheckupDetailAction(Object receiver) {
        // Arity is 1, and the receiver must be a PediatricsCheckupListFragment, or the cast in
        // invoke fails with ClassCastException.
        super(1, receiver, PediatricsCheckupListFragment.class, "goToDetailInfo", "goToDetailInfo(Lru/syrivel/lk/domain/pediatrics/checkup/model/PediatricsCheckupModel;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        // The untyped entry point casts its argument, so anything other than a
        // PediatricsCheckupModel throws ClassCastException.
        invoke((PediatricsCheckupModel) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(PediatricsCheckupModel p1) {
        // A null model fails here, before any event is sent or navigation happens.
        Intrinsics.checkNotNullParameter(p1, "p0");
        PediatricsCheckupListFragment fragment = (PediatricsCheckupListFragment) this.receiver;
        PatientDataViewModel presenter = fragment.getPresenter();
        String type = p1.getServiceType();
        SessionService eventTracker = presenter.getEventTracker();
        eventTracker.setListener(new AnalyticsEvent("pediatric_appointment-list_click", MapsKt.mapOf(new Pair<>("type", type))));
        PediatricsCheckupDetailInfoArguments args = new PediatricsCheckupDetailInfoArguments(p1.getId());
        NavController controller = fragment.getNavController();
        Pair[] pairs = new Pair[1];
        // The key becomes "PediatricsCheckupDetailInfoFragment_ARG_KEY", and the detail screen
        // must read its arguments under this exact key.
        String argKey = Intrinsics.stringPlus("PediatricsCheckupDetailInfoFragment", "_ARG_KEY");
        pairs[0] = new Pair<>(argKey, args);
        // No NavOptions are passed, so the action's own navigation settings apply.
        controller.navigate(R.id.action_pediatrics_to_detail, BundleKt.bundleOf(pairs), null);
    }
}
