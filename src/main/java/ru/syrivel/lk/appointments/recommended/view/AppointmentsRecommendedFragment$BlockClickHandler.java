/*
 * A one-argument function reference that reports a block click on the recommendations screen. It
 * takes the clicked block's name, reads the fragment's event tracker, and sends an analytics event
 * for the screen click with that name under the Block parameter.
 */
package ru.syrivel.lk.appointments.recommended.view;

import unnamed.ActionsHolder;
import unnamed.AnalyticsEvent;
import unnamed.ConfirmController;
import unnamed.EventParams;
import kotlin.jvm.internal.FunctionReference;
import unnamed.Intrinsics;
import unnamed.ReferralClickFunction;
import kotlin.Unit;

public final class AppointmentsRecommendedFragment$BlockClickHandler extends FunctionReference implements ReferralClickFunction {
    public AppointmentsRecommendedFragment$BlockClickHandler(Object obj) {
        super(1, obj, AppointmentsRecommendedFragment.class, "onBlockClicked", "onBlockClicked(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        String blockName = (String) value;
        Intrinsics.requireNotNullParameter(blockName, "p0");
        // The tracker is a field that is injected after construction. If it is still null,
        // throwUninitialized raises an error, so the throw null after it is never reached.
        ConfirmController eventTracker = ((AppointmentsRecommendedFragment) this.receiver).eventTracker;
        if (eventTracker == null) {
            Intrinsics.throwUninitialized("eventTracker");
            throw null;
        }
        ActionsHolder actionsHolder = ActionsHolder.INSTANCE;
        Intrinsics.requireNotNullParameter(blockName, "blockName");
        eventTracker.track(new AnalyticsEvent("Appointment Recommendations Screen_click",
                EventParams.of("Block", blockName)));
        return Unit.INSTANCE;
    }
}
