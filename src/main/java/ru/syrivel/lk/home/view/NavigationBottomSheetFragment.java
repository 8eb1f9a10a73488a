/*
 * Shows a bottom sheet of navigation tabs and reports the tab the user picks to the parent
 * fragment. A click on most tabs builds a NavigationCommand from an action id and goes through
 * submitActions, which passes it as a one-item list to the NavigationListener captured in onAttach
 * and then dismisses the sheet. The partners tab instead opens a URL taken from string resources
 * and dismisses. Two badges show the referral and finance counts read from the State argument, and
 * each badge is visible only when its count is above zero. The order of calls is onAttach
 * (listener), then onCreateView (layout), then onViewCreated (wiring and badges), and later
 * onDestroyView, which calls clearListeners.
 */
package ru.syrivel.lk.home.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment;
import ru.syrivel.lk.common.view.custom.NotificationBadge;

import unnamed.ContextExtensions;
import unnamed.NavigationCommand;
import unnamed.State;
import unnamed.ViewExtensions;

public final class NavigationBottomSheetFragment extends AbsBottomSheetDialogFragment {
    @Nullable
    public NavigationListener listener;

    /**
     * Computed on the first getValue and cached; NONE means there is no synchronization, so the
     * value must be read from a single thread, here only onViewCreated.
     */
    public final Lazy argumentsState = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new NavigationBottomSheetFragment$ArgumentsInitializer(this, this));

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        final Fragment parentFragment = getParentFragment();
        // Resolved again on every attach, so a new parent after reattachment replaces the old
        // listener, and a parent that does not implement the interface clears it.
        listener = parentFragment instanceof NavigationListener
            ? (NavigationListener) parentFragment
            : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bottom_sheet_navigation, container, false);
    }

    private final void submitActions(NavigationCommand item) {
        // The listener contract takes a list, so the single command is wrapped.
        final List<NavigationCommand> items = CollectionsKt.listOf(item);
        final NavigationListener listener = this.listener;
        if (listener != null) {
            listener.onItemsSelected(items);
        }

        // Dismisses whether or not a listener received the command.
        dismiss();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        //noinspection ConstantConditions
        final View actionTopup = getView() == null ? null : getView().findViewById(R.id.tab_refferals);
        // Throws if the layout lacks this id, so renaming a view id in the layout breaks the
        // screen here at runtime.
        Intrinsics.checkNotNullExpressionValue(actionTopup, "tab_refferals");
        ViewExtensions.setClickAction(actionTopup, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Each navigating tab follows this pattern; only the action id differs between
                // them.
                final NavigationCommand navigation = new NavigationCommand(R.id.action_more_to_referrals, null, 2);
                submitActions(navigation);
                return Unit.INSTANCE;
            }
        });

        // Null when the fragment was created without arguments, in which case both counts fall
        // back to 0.
        final State args = (State) argumentsState.getValue();
        // Example: with no State, refCount is 0, so the badge is set to 0 and then hidden because
        // 0 > 0 is false; with a count of 3, the badge shows 3 and is visible.
        final int refCount = args != null ? (int) args.getReferralsCount() : 0;
        ((NotificationBadge) (getView() == null ? null : getView().findViewById(R.id.referralIndicator))).setNumber(refCount);

        final View referralIndicator = getView() == null ? null : getView().findViewById(R.id.referralIndicator);
        Intrinsics.checkNotNullExpressionValue(referralIndicator, "referralIndicator");
        // The badge number is set before this check, so it is up to date even while hidden.
        ViewExtensions.setVisible(referralIndicator, refCount > 0);

        //noinspection ConstantConditions
        final View actionProfile = getView() == null ? null : getView().findViewById(R.id.tab_profile);
        Intrinsics.checkNotNullExpressionValue(actionProfile, "tab_profile");
        ViewExtensions.setClickAction(actionProfile, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final NavigationCommand navigation = new NavigationCommand(R.id.action_more_to_profile, null, 2);
                submitActions(navigation);
                return Unit.INSTANCE;
            }
        });

        //noinspection ConstantConditions
        final View actionScanner = getView() == null ? null : getView().findViewById(R.id.tab_contacts);
        Intrinsics.checkNotNullExpressionValue(actionScanner, "tab_contacts");
        ViewExtensions.setClickAction(actionScanner, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final NavigationCommand navigation = new NavigationCommand(R.id.action_more_to_contacts, null, 2);
                submitActions(navigation);
                return Unit.INSTANCE;
            }
        });

        //noinspection ConstantConditions
        final View actionPayment = getView() == null ? null : getView().findViewById(R.id.tab_payments);
        Intrinsics.checkNotNullExpressionValue(actionPayment, "tab_payments");
        ViewExtensions.setClickAction(actionPayment, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final NavigationCommand navigation = new NavigationCommand(R.id.action_more_to_payments, null, 2);
                submitActions(navigation);
                return Unit.INSTANCE;
            }
        });

        // The finance badge follows the same rule as the referral badge: a count of zero or less
        // hides it.
        final int financeCount = args != null ? (int) args.getFinanceCount() : 0;
        ((NotificationBadge) (getView() == null ? null : getView().findViewById(R.id.financeIndicator))).setNumber(financeCount);

        final View financeIndicator = getView() == null ? null : getView().findViewById(R.id.financeIndicator);
        Intrinsics.checkNotNullExpressionValue(financeIndicator, "financeIndicator");
        ViewExtensions.setVisible(financeIndicator, financeCount > 0);

        //noinspection ConstantConditions
        final View tabQr = getView() == null ? null : getView().findViewById(R.id.tab_partners);
        Intrinsics.checkNotNullExpressionValue(tabQr, "tab_partners");
        // Unlike the other tabs, this one bypasses submitActions and the listener. It opens the
        // partners URL in place of sending a navigation command.
        ViewExtensions.setClickAction(tabQr, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final Context context = getContext();
                final String url = getString(R.string.partners_url);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.partners_url)");
                ContextExtensions.openUrl(context, url, null, 2);
                // Dismisses after the URL request so the sheet does not stay over the opened page.
                dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearListeners();
    }

    /**
     * Implemented by the parent fragment to receive the commands chosen in the sheet, one command
     * per list in this class.
     */
    public interface NavigationListener {

        void onItemsSelected(@NotNull List<NavigationCommand> items);
    }
}
