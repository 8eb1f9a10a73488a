/*
 * Builds a list adapter with six row kinds: appointment types, a loading row, an empty-result row
 * with a retry button, a cosmetology banner and image banners. Each kind is drawn by a delegate
 * registered in init. Clicks go back to the four constructor callbacks, and each row is found by
 * its position with getItem.
 */
package ru.syrivel.lk.appointments.make.appointmentType.search.view

import android.view.View
import ru.syrivel.lk.appointments.make.appointmentType.common.view.delegate.AppointmentTypeCellDelegate
import ru.syrivel.lk.appointments.make.banners.cosmetology.CosmetologyBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCellDelegate
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import unnamed.AppointmentTypeCell
import unnamed.BinaryTransform
import unnamed.ImageBannerId
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.ResultSupplier
import unnamed.ValueFunction
import unnamed.ZeroDataCell3

class SearchAppointmentTypeAdapter(
    onStoriesOpen: (FullScreenStoriesNavigationData, Pair<View, String>) -> Unit,
    retry: ResultSupplier<Unit>,
    onAppointmentTypeClick: (AppointmentTypeMetadata) -> Unit,
    onImageBannerClick: (ImageBannerId, Pair<View, String>) -> Unit
): ItemsAdapter(ItemDiffCallback()),
        IndexPredicate {

    init {
        // The as? cast means a click on a position holding any other item does nothing. The
        // trailing Unit sets the lambda's return type.
        addDelegate(AppointmentTypeCellDelegate(
                onItemClick = { position ->
                    (getItem(position) as? AppointmentTypeCell)?.run { onAppointmentTypeClick(appointmentType) }
                    Unit
                }
        ))
        addDelegate(LoadingCell(false))
        addDelegate(ZeroDataCell3(false, onButtonClickListener = retry::currentValue))
        // The anonymous object adapts the onStoriesOpen function to the BinaryTransform interface
        // and passes both arguments on unchanged.
        addDelegate(CosmetologyBannerCell(object : BinaryTransform<FullScreenStoriesNavigationData, Pair<out View, String>, Unit> { override fun apply(param1: FullScreenStoriesNavigationData, param2: Pair<out View, String>) = onStoriesOpen(param1, param2) }))
        // Unlike the appointment-type click, this cast is unchecked. The clicked item must be an
        // ImageBannerCell, or a ClassCastException is thrown.
        addDelegate(ImageBannerCellDelegate(
                onItemClick = { position, transitionViewInfo ->
                    (getItem(position) as ImageBannerCell).run {
                        onImageBannerClick(ImageBannerId(getBannerId()), transitionViewInfo)
                    }
                    Unit
                }
        ))
    }

    /**
     * True only for appointment-type rows. Banners, loading and empty-result rows give false.
     */
    override fun test(position: Int): Boolean = getItem(position) is AppointmentTypeCell
}
