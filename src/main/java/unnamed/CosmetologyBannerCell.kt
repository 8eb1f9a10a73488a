/*
 * count() returns the banner layout resource id, and provideValue() returns the fixed cell id
 * string.
 */
package unnamed

import ru.avapeter.selfservice.R

class CosmetologyBannerCell : ValueProvider<Any> {
    val layoutRes = R.layout.cell_cosmetology_banner

    val cellId = "CosmetologyBannerCell"

    override fun count() = layoutRes

    override fun provideValue() = cellId
}
