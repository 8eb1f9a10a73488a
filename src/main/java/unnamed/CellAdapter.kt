package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.vaccinations.list.view.adapter.VaccinationsListCellDelegate

class CellAdapter : ItemsAdapter {

    /**
     * Vaccinations list layout: passes 1 to DiffPayloadFunction where the records constructor
     * passes 0, and builds the zero-data and loading cells with false.
     */
    constructor(
        states: ResultSupplier,
        states2: ResultSupplier,
        clickCallback: ValueFunction,
        itemCallback: BinaryTransform
    ) : super(DiffPayloadFunction(1)) {
        delegatesManager.addDelegate(SpacerDelegate())
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(ZeroDataCell3(false, states = states))
        delegatesManager.addDelegate(VaccinationsListCellDelegate(clickCallback, itemCallback))
        delegatesManager.addDelegate(LoadingCell(false))
        delegatesManager.addDelegate(NextPageErrorCellDelegate(states2))
    }

    /**
     * Records list layout: adds the EHR selector cell and builds the zero-data and loading cells
     * with true.
     */
    constructor(
        selectorCallback: ResultSupplier,
        states: ResultSupplier,
        selectorCallback2: ResultSupplier,
        states2: ResultSupplier,
        clickCallback: ValueFunction,
        itemCallback: BinaryTransform
    ) : super(DiffPayloadFunction(0)) {
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(EhrSelectorCellDelegate(selectorCallback, selectorCallback2))
        delegatesManager.addDelegate(SpacerDelegate())
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(ZeroDataCell3(true, states = states))
        delegatesManager.addDelegate(RecordsListCellDelegate(clickCallback, itemCallback))
        delegatesManager.addDelegate(NextPageErrorCellDelegate(states2))
    }

}
