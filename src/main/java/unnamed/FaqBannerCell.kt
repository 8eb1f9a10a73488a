/*
 * An FAQ banner row with a fixed id, so every instance reports the same value.
 */
package unnamed

import ru.avapeter.selfservice.R

class FaqBannerCell : ValueProvider<String> {

    override fun count() = R.layout.cell_faq_banner

    override fun provideValue() = itemId

    private val itemId = "faq_banner_cell"
}
