package ru.syrivel.lk.departments.info.view

import android.os.Bundle
import ru.syrivel.lk.common.view.adapter.delegates.DepartmentHowGetEntranceCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.PhoneNumberDelegate
import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate
import unnamed.Countable
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.MapPreviewCell2
import unnamed.PlainHeaderCell2
import unnamed.PlainTextWithCaptionAndButtonsCell
import unnamed.ResultSupplier
import unnamed.SpaceDividerCell2
import unnamed.SubwaysListDelegate
import unnamed.ZeroDataCell3

/**
 * The clinic page's list: the cells DepartmentInfoCellsBuilder makes (header, caption texts, subways, entrance link,
 * divider, map preview, phone), the loading cell and the zero-data cell of a failed load.
 */
class CellsAdapter(
    onMapClick: () -> Unit,
    savedInstanceState: Bundle?,
    onBuildRouteClick: () -> Unit,
    onRetryClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onEntranceClick: (String) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.apply {
            addDelegate(PlainHeaderCell2())
            addDelegate(CaptionCellDelegate())
            addDelegate(SubwaysListDelegate())
            addDelegate(DepartmentHowGetEntranceCellDelegate(onEntranceClick))
            addDelegate(SpaceDividerCell2())
            addDelegate(MapPreviewCell2(ResultSupplier(onMapClick), savedInstanceState, ResultSupplier(onBuildRouteClick)))
            addDelegate(PhoneNumberDelegate(onClick = onPhoneClick))
            addDelegate(LoadingCell(true))
            addDelegate(ZeroDataCell3(onButtonClickListener = onRetryClick))
        }
    }

    /** Shows the view model's cells (the builder hands them over as a list of Any). */
    @Suppress("UNCHECKED_CAST")
    fun submitList(cells: List<*>) {
        items = cells as List<Countable>
    }

    /** The address, working hours and arrival texts under their captions. */
    private class CaptionCellDelegate : AbsPlainTextCaptionWithBodyDelegate<PlainTextWithCaptionAndButtonsCell>(false, null)
}
