/*
 * Builds the adapter for the choose-doctor screen's list. It registers one delegate per cell kind
 * on the inherited delegates manager and connects each delegate's click to a constructor callback.
 * Some delegates report only a position, so their clicks look the item up again with getItem
 * before calling out. The class also implements IndexPredicate, which answers true only for
 * positions holding a DoctorSpecialityCell.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.adapter

import android.view.View
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates.DoctorSpecialityCellDelegate
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates.DoctorsHorizontalListCellDelegate
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.common.view.cells.image.ImageBannerCellDelegate
import ru.syrivel.lk.configurablebanner.view.adapter.delegates.ConfigurableBannerCellDelegate
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.BinaryTransform
import unnamed.DoctorPhotoLoader
import unnamed.DoctorSpecialityCell
import unnamed.ImageBannerId
import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NavigationTarget
import unnamed.ResultSupplier
import unnamed.SpaceDividerCell2
import unnamed.SpacerDelegate
import unnamed.ZeroDataCell3

/**
 * Адаптер для списка экрана выбора врача.
 *
 * @param onZeroDataButtonClick Callback, вызываемый при клике на [ZeroDataCell3].
 * @param onAllDoctorsClicked Callback, вызываемый при клике на [DoctorsAllCardCell].
 * @param onSpecialityClicked Вызывается при нажатии на [DoctorSpecialityCellDelegate], передаётся
 * код скидки.
 */
internal class ChooseDoctorAdapter(
    onZeroDataButtonClick: ResultSupplier<Unit>,
    onAllDoctorsClicked: ResultSupplier<Unit>,
    onSpecialityClicked: ((code: String) -> Unit),
    doctorPhotoLoader: DoctorPhotoLoader,
    onDoctorClicked: (doctor: DoctorModel) -> Unit,
    onImageBannerClick: (ImageBannerId, Pair<View, String>) -> Unit,
    glideUrlBuilder: GlideUrlBuilder,
    onBannerClick: (NavigationTarget, String, Pair<View, String>) -> Unit,
    onCloseClick: (Long, String) -> Unit
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {
    init {
        with(delegatesManager) {
            // The zero-data button does not call the supplier object itself. It receives a
            // reference to its currentValue, so the value is read at click time.
            addDelegate(ZeroDataCell3(
                true,
                onButtonClickListener = onZeroDataButtonClick::currentValue
            ))
            // The safe cast means a position that no longer holds a DoctorSpecialityCell is
            // ignored, so a click never reaches the callback with the wrong item. For a match, the
            // entry's discountCode is passed on.
            addDelegate(DoctorSpecialityCellDelegate({ position ->
                (getItem(position) as? DoctorSpecialityCell)
                    ?.let { onSpecialityClicked(it.doctor.discountCode) }
            }))
            // The all-doctors supplier is passed as a currentValue reference, like the zero-data
            // button. The photo loader and the doctor callback are handed over unchanged.
            addDelegate(DoctorsHorizontalListCellDelegate(
                onAllDoctorsClicked::currentValue,
                doctorPhotoLoader,
                onDoctorClicked
            ))
            addDelegate(SpaceDividerCell2())
            addDelegate(LoadingCell(true))
            addDelegate(SpacerDelegate())
            // The delegate reports the clicked position and a source pair. The pair goes to
            // onImageBannerClick as is, while the position is resolved to the banner's id.
            addDelegate(ImageBannerCellDelegate({ position, source ->
                val bannerId = (getItem(position) as ImageBannerCell).getBannerId()
                // The raw id from the cell is wrapped in ImageBannerId before the callback is
                // called.
                val imageBannerId = ImageBannerId(bannerId)
                onImageBannerClick(imageBannerId, source)
            }))
            // The configurable banner delegate takes its callbacks directly, without any position
            // lookup here.
            addDelegate(ConfigurableBannerCellDelegate(
                    glideUrlBuilder,
                    onBannerClick,
                    onCloseClick
                    ))
        }
    }

    /**
     * Used as the IndexPredicate check, so only speciality rows return true, for example position
     * 3 when that row is a DoctorSpecialityCell.
     */
    override fun test(position: Int): Boolean = getItem(position) is DoctorSpecialityCell
}
