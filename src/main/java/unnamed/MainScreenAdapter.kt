package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate

class MainScreenAdapter : AsyncListDifferDelegationAdapter<CellItem> {

    /**
     * This variant holds one delegate and compares items with ItemComparator2.
     */
    constructor() : super(ItemComparator2()) {
        delegatesManager.addDelegate(SingleCellDelegate())
    }
}
