/*
 * Shows a full-screen dialog after a successful payment and reports that success to analytics once
 * the host activity exists. Tapping the OK button dismisses the dialog. Each dismissal first
 * triggers the injected notificationsCountEventBusProducer, then tells the parent fragment, if
 * that parent implements DismissListener. The parent is captured in onAttach and dropped in
 * onDestroyView, so notification depends on that lifecycle order.
 */
package ru.syrivel.lk.payments.paydialog.success.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Map;

import javax.inject.Inject;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import kotlin.jvm.functions.Function0;
import unnamed.OnActionListener;
import kotlin.Pair;
import unnamed.EventTracker;
import unnamed.AnalyticsEvent;
import kotlin.Unit;
import unnamed.ViewVisibility;
import kotlin.collections.MapsKt;
public final class PaymentSuccessDialogFragment extends BaseDialogAndroidXFragment {

    @Inject
    public EventTracker eventTracker;

    @Inject
    public OnActionListener notificationsCountEventBusProducer;
    public DismissListener dismissListener;
    public final int layoutId;

    public PaymentSuccessDialogFragment() {
        // Fixed at construction and returned unchanged by getLayoutResId.
        layoutId = R.layout.dialog_payment_success;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the DialogFragment builds its dialog, for the
        // full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reports a successful finance transaction without an error text
        AnalyticsEventsFactory.Result result = AnalyticsEventsFactory.Result.SUCCESS;
        Pair[] params = new Pair[2];
        // Result carries the string value of SUCCESS, so the event map is {"Result": that value,
        // "Error": ""}.
        params[0] = new Pair<>("Result", result.getValue());
        params[1] = new Pair<>("Error", "");
        Map map = MapsKt.mapOf(params);
        eventTracker.track(new AnalyticsEvent("finance_transaction_result", map));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getView() is already set by the time onViewCreated runs, so this is the same view as the
        // parameter.
        ViewVisibility.setClickAction(getView().findViewById(R.id.successPaymentsOkButton), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                dismiss();
                // Function0<Unit> must return a value, so the Kotlin Unit singleton is returned.
                return Unit.INSTANCE;
            }

        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // Any parent that does not implement the interface, or no parent at all, leaves the
        // listener null, so onDismiss skips the callback.
        dismissListener = parentFragment instanceof DismissListener ? (DismissListener) parentFragment : null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether or not a parent listener exists.
        notificationsCountEventBusProducer.onAction();
        if (dismissListener != null) {
            dismissListener.onPaymentDialogDismissed();
        }
    }

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once cleared, the listener is set again only when onAttach runs, so a later dismissal
        // without reattaching reaches no parent.
        dismissListener = null;
    }

    public interface DismissListener {
        void onPaymentDialogDismissed();
    }
}
