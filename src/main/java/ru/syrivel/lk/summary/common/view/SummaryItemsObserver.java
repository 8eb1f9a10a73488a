package ru.syrivel.lk.summary.common.view;

import androidx.lifecycle.Observer;

import java.util.List;

import unnamed.NullChecks;

/** SummaryFragment's observer of the summary items: fills the summary adapter. */
public final class SummaryItemsObserver implements Observer
{
    public final Object target;

    public SummaryItemsObserver(final Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
                final SummaryFragment summaryFragment = (SummaryFragment)this.target;
                final List list = (List)o;
                final unnamed.SurveyAdapterDelegates summaryAdapter = summaryFragment.summaryAdapter;
                // If the adapter has not been set yet, the branch ends in throw null, which raises
                // NullPointerException.
                if (summaryAdapter != null) {
                    summaryAdapter.setItems(list);
                    return;
                }
                NullChecks.throwUninitializedPropertyAccessException("summaryAdapter");
                throw null;
    }
}
