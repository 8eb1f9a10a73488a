package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

class VaccinationBannerItem : DiffUtilItem {

    /**
     * The constant id gives every banner instance the same identity for diffing.
     */
    override val itemId: Any = "vaccination-banner"

    @LayoutRes
    override val layoutId: Int = R.layout.cell_recommendation_vaccination_banner

}
