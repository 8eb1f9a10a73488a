/*
 * Adapter item whose provideValue() is a fixed string and whose count() returns the banner layout
 * resource.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

class VaccinationBannerItem : AdapterItem {

    val itemId: Any = "vaccination-banner"
    override fun provideValue(): Any = itemId

    @LayoutRes
    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_recommendation_vaccination_banner

}
