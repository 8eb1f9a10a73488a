/*
 * Holds the data for one image banner row: the image resource, the transition name and the
 * per-side margins in dp, with the row layout id supplied through count().
 */
package ru.syrivel.lk.common.view.cells.image

import ru.avapeter.selfservice.R

import unnamed.ImageBannerId
import unnamed.ValueProvider

data class ImageBannerCell(
    val imageResource: Int,
    val transitionName: String,
    val marginStartDp: Int = 16,
    val marginTopDp: Int = 0,
    val marginEndDp: Int = 16,
    val marginBottomDp: Int = 0
) : ValueProvider<Any> {

    private val bannerIdHolder: ImageBannerId by lazy {
        ImageBannerId(imageResource)
    }

    override fun count() = R.layout.cell_image_banner

    /**
     * The key comes only from the resource id, for example 42 gives "image_banner_42", so two
     * banners with the same image share a key.
     */
    override fun provideValue(): Any = "image_banner_$imageResource"

    fun getBannerId(): Int = bannerIdHolder.bannerId
}
