/*
 * Binds the cell_faq_banner layout for FaqBannerCell items, calling the supplied callback when the
 * banner's card view is tapped.
 */
package unnamed

import kotlinx.android.synthetic.main.cell_faq_banner.faqBannerCardView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class FaqBannerCell2(val onClick: ResultSupplier<Unit>) :
    BaseViewHolderAdapter<FaqBannerCell>(R.layout.cell_faq_banner) {

    override fun onBindCell(item: FaqBannerCell, holder: CellViewHolder) {
        holder.faqBannerCardView.setOnClick { onClick.currentValue() }
    }
}
