package unnamed

import ru.avapeter.selfservice.R

class EmbryoCountItem(val count: Long) : LayoutResource<Long> {
    /**
     * Always equal to count and fixed at construction.
     */
    override val item: Long = count

    override fun layoutResId(): Int = R.layout.cell_settings_vrt_embryo_count
}
