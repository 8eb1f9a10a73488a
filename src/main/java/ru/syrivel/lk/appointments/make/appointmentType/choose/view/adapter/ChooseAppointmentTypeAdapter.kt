/*
 * Feeds the appointment-type selection list by registering one delegate per cell kind and wiring
 * each delegate to a constructor callback. Click handlers get a position and look up the current
 * item through getItem at click time, so they see the latest submitted list. The adapter also
 * implements IndexPredicate, which lets callers ask whether a position holds an appointment type
 * cell.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter

import android.view.View
import ru.syrivel.lk.appointments.make.appointmentType.common.view.delegate.AppointmentTypeCellDelegate
import ru.syrivel.lk.appointments.make.banners.cosmetology.CosmetologyBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCellDelegate
import ru.syrivel.lk.configurablebanner.view.adapter.delegates.ConfigurableBannerCellDelegate
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.AppointmentTypeCell
import unnamed.BinaryTransform
import unnamed.ImageBannerId
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NavigationTarget
import unnamed.ZeroDataCell
import unnamed.ZeroDataCell3

internal class ChooseAppointmentTypeAdapter(
    onButtonClick: () -> Unit,
    onBannerButtonClick: () -> Unit,
    onAppointmentTypeClick: (appointmentType: AppointmentTypeMetadata) -> Unit,
    onStoriesOpen: (data: FullScreenStoriesNavigationData, sharedElement: Pair<View, String>) -> Unit,
    onImageBannerClick: (model: ImageBannerId, view: Pair<View, String>) -> Unit,
    glideUrlBuilder: GlideUrlBuilder,
    onBannerClick: (target: NavigationTarget, uid: String, sharedElement: Pair<View, String>) -> Unit,
    onCloseClick: (createdAt: Long, uid: String) -> Unit,
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    /**
     * Returns true only for appointment type cells; for example, an index holding a LoadingCell
     * gives false.
     */
    override fun test(index: Int) = getItem(index) is AppointmentTypeCell

    init {
        // The safe cast means a click whose position no longer maps to an AppointmentTypeCell does
        // nothing instead of throwing.
        addDelegate(AppointmentTypeCellDelegate { position ->
            (getItem(position) as? AppointmentTypeCell)?.let {
                onAppointmentTypeClick(it.appointmentType)
            }
        })

        addDelegate(LoadingCell(true))
        addDelegate(ZeroDataCell3(true, onButtonClickListener = onButtonClick))
        // The trailing lambda is empty, so that second callback of the zero-data cell has no
        // effect here.
        addDelegate(ZeroDataCell(true, 300, onBannerButtonClick) {})
        // Adapts onStoriesOpen to the BinaryTransform interface that CosmetologyBannerCell
        // expects, passing both arguments through unchanged.
        addDelegate(CosmetologyBannerCell(object : BinaryTransform<FullScreenStoriesNavigationData, Pair<out View, String>, Unit> { override fun apply(param1: FullScreenStoriesNavigationData, param2: Pair<out View, String>) = onStoriesOpen(param1, param2) }))

        // This handler requires the item at the position to be an ImageBannerCell; any other item
        // makes the cast throw ClassCastException.
        addDelegate(ImageBannerCellDelegate { position, sharedElement ->
            val bannerId = (getItem(position) as ImageBannerCell)
                .getBannerId()

            val imageBannerId = ImageBannerId(bannerId = bannerId)

            onImageBannerClick(imageBannerId, sharedElement)
        })
        // Banner and close clicks go straight to the constructor callbacks; glideUrlBuilder is
        // used only by this delegate.
        addDelegate(ConfigurableBannerCellDelegate(glideUrlBuilder, onBannerClick, onCloseClick))

    }
}
