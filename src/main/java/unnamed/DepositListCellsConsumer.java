package unnamed;

import java.util.List;
import ru.syrivel.lk.payments.deposit.list.view.adapter.DepositListCellsBuilder;
import io.reactivex.functions.Consumer;

/**
 * Case 7 of AboutScreenConsumer.accept, moved here: another version of DepositListHolder/DepositListCellsBuilder (no cellsLiveData, no cells(List)); nothing constructs it.
 */
public final class DepositListCellsConsumer implements Consumer {
    public final Object target;

    public DepositListCellsConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
                    DepositListHolder holder = (DepositListHolder) this.target;
                    List it2 = (List) obj;
                    List list = DepositListCellsBuilder.cells(it2);
                    holder.cellsLiveData.setValue(list);
                    return;
    }
}
