package ru.syrivel.lk.debug.view;

import java.util.List;

import ru.syrivel.lk.common.view.fragments.BaseFragment;
import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment;

import unnamed.DelegatesAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * One observer serves two screens, picked by type: 0 fed the debug endpoint list (now DebugEndpointsObserver),
 * and any other value feeds the summary attachment list. The fragment passed in must match the type, or the cast
 * below throws ClassCastException.
 */
public final class ListResultConsumer implements Observer {
    public final int type;
    public final BaseFragment fragment;

    public ListResultConsumer(BaseFragment baseFragment, int i) {
        this.type = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            default:
                SummaryAttachmentListFragment summaryAttachmentListFragment = (SummaryAttachmentListFragment) baseFragment;
                List list2 = (List) obj;
                DelegatesAdapter answersAdapter = summaryAttachmentListFragment.summaryAttachmentListAdapter;
                if (answersAdapter != null) {
                    answersAdapter.setItems(list2);
                    return;
                }
                // The adapter is still null here, meaning the fragment has not set it up yet.
                Intrinsics.throwUninitializedPropertyAccessException("summaryAttachmentListAdapter");
                throw null;
        }
    }
}
