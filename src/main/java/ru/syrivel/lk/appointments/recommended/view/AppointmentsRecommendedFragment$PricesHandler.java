/*
 * A zero-argument function reference that opens the recommended-appointments URL from a string
 * resource through UrlOpener. It uses the fragment's context and returns Unit.
 */
package ru.syrivel.lk.appointments.recommended.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import unnamed.Intrinsics;
import kotlin.Unit;
import unnamed.UrlOpener;

public final class AppointmentsRecommendedFragment$PricesHandler extends FunctionReference implements Function0 {
    public AppointmentsRecommendedFragment$PricesHandler(Object obj) {
        super(0, obj, AppointmentsRecommendedFragment.class, "onPricesClick", "onPricesClick()V", 0);
    }

    @Override
    public Object invoke() {
        Fragment appointmentsRecommendedFragment = (AppointmentsRecommendedFragment) this.receiver;
        int i = AppointmentsRecommendedFragment.DEFAULT_FLAG;
        // getContext returns null while the fragment is detached, and that value is passed to
        // openUrl as it is.
        Context context = appointmentsRecommendedFragment.getContext();
        String string = appointmentsRecommendedFragment.getString(ru.avapeter.selfservice.R.string.appointments_recommended_url);
        Intrinsics.requireNonNullValue(string, "getString(R.string.appointments_recommended_url)");
        // The target address comes from resources, so changing it means editing the string
        // resource, not this handler.
        UrlOpener.openUrl(context, string, null, 2);
        return Unit.INSTANCE;
    }
}
