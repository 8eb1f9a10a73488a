package unnamed;

import java.util.List;

/**
 * Accept 2 of ActionDispatcher, moved here because CellListViewModel stays out for now and DelegatedProperty is missing.
 */
public final class CellListCellsConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public CellListCellsConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                CellListViewModel this$03 = (CellListViewModel) this.target;
                List list = (List) obj;
                DelegatedProperty<Object>[] properties = CellListViewModel.cells;
                NullChecks.checkNotNullParameter("this$0", this$03);
                this$03.setListCells(list);
                return;
    }
}
