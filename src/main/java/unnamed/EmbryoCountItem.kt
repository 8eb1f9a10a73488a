/*
 * Exposes a Long through provideValue, while count() returns a layout resource id rather than that
 * number.
 */
package unnamed

import ru.avapeter.selfservice.R

class EmbryoCountItem(val count: Long) : ValueProvider<Long> {
    val item: Long = count

    override fun provideValue(): Long = item

    override fun count(): Int = R.layout.cell_settings_vrt_embryo_count
}
