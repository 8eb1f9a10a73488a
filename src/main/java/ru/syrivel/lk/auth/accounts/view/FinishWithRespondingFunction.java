/*
 * Handles choosing a test account at a list position in TestAccountsFragment. It reads the current
 * cell list from the fragment's view model and takes the account at that position. It hands the
 * account to the listener fragment, then schedules a FinishRunnable on the fragment's view after
 * 100 ms. A null list, a position outside the list, or a cell without an account ends the call
 * with no effect.
 */
package ru.syrivel.lk.auth.accounts.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import unnamed.CollectionsKt;
import unnamed.FinishRunnable;
import unnamed.Function1;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;
import unnamed.ScheduleViewModel;
import unnamed.TestAccount;
import unnamed.TestAccountCell;
import unnamed.Unit;

public final class FinishWithRespondingFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object positionArg) {
        int position = ((Number) positionArg).intValue();
        TestAccountsFragment fragment = (TestAccountsFragment) receiver;
        ScheduleViewModel testAccountsViewModel = fragment.viewModel;
        if (testAccountsViewModel != null) {
            List accounts = testAccountsViewModel.getDoctors().getValue();
            // getOrNull returns null for an index outside the list, so position 5 in a three-item
            // list ends the call quietly instead of throwing.
            TestAccountCell accountItem = accounts == null ? null : (TestAccountCell) CollectionsKt.getOrNull(accounts, position);
            TestAccount account = accountItem == null ? null : accountItem.getAccount();
            if (account != null) {
                Object object;
                Fragment listenerFragment = fragment.Frx0dYE7n2();
                // The selection is reported only when the fragment from Frx0dYE7n2 implements
                // AccountSelectListener. The delayed finish is scheduled either way.
                if (listenerFragment instanceof TestAccountsFragment.AccountSelectListener) {
                    object = (TestAccountsFragment.AccountSelectListener) listenerFragment;
                } else {
                    object = null;
                }
                TestAccountsFragment.AccountSelectListener listener = (TestAccountsFragment.AccountSelectListener) object;
                if (listener != null) {
                    listener.onAccountSelected(account);
                }
                View view = fragment.getView();
                // Without a view, for example after the view has been destroyed, the finish is
                // skipped even though the listener was already notified.
                if (view != null) {
                    view.postDelayed(new FinishRunnable(fragment), 100);
                }
            }
            return Unit.INSTANCE;
        }
        // Reached only when viewModel was never assigned; this call throws
        // UninitializedPropertyAccessException, so the throw null below never runs.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public FinishWithRespondingFunction(Object receiver) {
        super(1, receiver, TestAccountsFragment.class, "finishWithResponding", "finishWithResponding(I)V", 0);
    }
}
