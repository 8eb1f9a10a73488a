/*
 * Observer that routes each LiveData change by branch index. Index 0 treats the value as an
 * OperationsListState: the LoyaltyProgramViewModel's cells builder combines it with the current
 * loyalty program info, and the resulting cells are posted to that view model's items. Every other
 * index treats the value as a list and hands it to the SummaryFragment's summaryAdapter.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.summary.common.view.SummaryFragment;

/** Runs one of several observer bodies, chosen by the branch index. */
public final class DispatchConsumer2 implements Observer
{
    public final int branch;
    public final Object target;
    
    public DispatchConsumer2(final int branch, final Object target) {
        this.branch = branch;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        // Labels are matched by value, so although default appears first, only 0 runs the loyalty
        // body.
        switch (this.branch) {
            default: {
                final SummaryFragment summaryFragment = (SummaryFragment)this.target;
                final List list = (List)o;
                final unnamed.SurveyAdapterDelegates summaryAdapter = summaryFragment.summaryAdapter;
                if (summaryAdapter != null) {
                    summaryAdapter.setItems(list);
                    return;
                }
                // When summaryAdapter is still null, the list is not applied and the
                // uninitialized-property helper is called with that property name.
                NullChecks.throwUninitializedPropertyAccessException("summaryAdapter");
                throw null;
            }
            case 0: {
                final LoyaltyProgramViewModel loyaltyProgramViewModel = (LoyaltyProgramViewModel)this.target;
                final OperationsListState faqModel = (OperationsListState)o;
                Intrinsics.checkNotNullParameter(loyaltyProgramViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(faqModel, "model");
                // The cells reflect whatever loyalty program info the view model holds at the
                // moment of this change.
                final List<Countable> cells = loyaltyProgramViewModel.getCellsBuilder().build(loyaltyProgramViewModel.getLoyaltyProgramInfo(), faqModel);
                loyaltyProgramViewModel.getItems().setValue(cells);
            }
        }
    }
}
