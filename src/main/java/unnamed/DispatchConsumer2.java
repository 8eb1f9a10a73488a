package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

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
        // Index 0 rebuilds the loyalty program cells (the summary adapter filler is SummaryItemsObserver).
        switch (this.branch) {
            case 0: {
                final LoyaltyProgramViewModel loyaltyProgramViewModel = (LoyaltyProgramViewModel)this.target;
                final OperationsListState faqModel = (OperationsListState)o;
                NullChecks.checkNotNullParameter("this$0", loyaltyProgramViewModel);
                NullChecks.checkNotNullExpressionValue("model", faqModel);
                // The cells are rebuilt on every emission from the stored program info and the
                // incoming model.
                final List<Countable> cells = loyaltyProgramViewModel.getCellsBuilder().build(loyaltyProgramViewModel.getLoyaltyProgramInfo(), faqModel);
                loyaltyProgramViewModel.getItems().setValue(cells);
            }
        }
    }
}
