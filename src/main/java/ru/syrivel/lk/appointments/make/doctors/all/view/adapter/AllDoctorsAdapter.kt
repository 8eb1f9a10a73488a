/*
 * Shows the doctor list, empty, loading and paging states and an image banner by registering one
 * delegate per cell kind. Row clicks reach the adapter only as an item index; the adapter looks up
 * the current item at that index and passes its doctor model, or its banner id and shared-view
 * pair, to the constructor callbacks. test tells callers whether a position holds a doctor row.
 */
package ru.syrivel.lk.appointments.make.doctors.all.view.adapter

import android.view.View
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.delegates.DoctorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCellDelegate
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import unnamed.BinaryTransform
import unnamed.DoctorCell
import unnamed.DoctorPhotoLoader
import unnamed.ImageBannerId
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NextPageProgressDelegate
import unnamed.ResultSupplier
import unnamed.SpaceDividerCell2
import unnamed.SpacerDelegate
import unnamed.ValueFunction
import unnamed.ZeroDataCell3

class AllDoctorsAdapter(
    onEmptyButtonClick: ResultSupplier<Unit>,
    onRetryClick: ResultSupplier<Unit>,
    loader: DoctorPhotoLoader,
    onDoctorSelected: (DoctorModel) -> Unit,
    onBannerClick: (ImageBannerId, Pair<View, String>) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.apply {
            addDelegate(
                ZeroDataCell3(
                    true,
                    onButtonClickListener = onEmptyButtonClick::currentValue
                )
            )
            // The cast uses as?, so if the position no longer holds a DoctorCell, or its model is
            // null, the click is dropped and onDoctorSelected is not called.
            addDelegate(DoctorCellDelegate({ index ->
                getItem(index)
                    .let { it as? DoctorCell }
                    ?.let(DoctorCell::model)
                    ?.let(onDoctorSelected::invoke)
            }, loader))
            addDelegate(SpaceDividerCell2())
            addDelegate(LoadingCell(true))
            addDelegate(NextPageProgressDelegate())
            addDelegate(SpacerDelegate())
            addDelegate(NextPageErrorCellDelegate(onRetryClick::currentValue))
            // This cast is unchecked: the index must hold an ImageBannerCell, or a
            // ClassCastException is thrown before onBannerClick runs.
            addDelegate(ImageBannerCellDelegate { index, source ->
                getItem(index).let { it as ImageBannerCell }
                    .getBannerId()
                    .let { onBannerClick(ImageBannerId(it), source) }
            })
        }
    }

    /**
     * Returns true only for doctor rows; a letter header, divider, spacer or banner position gives
     * false.
     */
    override fun test(index: Int): Boolean {
        return getItem(index) is DoctorCell
    }

}
