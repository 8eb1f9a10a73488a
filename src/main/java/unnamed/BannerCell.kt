package unnamed

import kotlin.Pair
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

/**
 * One Cuprum banner of a banner list, with its position key.
 */
class BannerCell(val pair: Pair<Int, CuprumBanner>) : Countable {
    override fun count(): Int = R.layout.cell_cuprum_banner
}
