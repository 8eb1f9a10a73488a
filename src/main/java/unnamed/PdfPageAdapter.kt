package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/** Shows the pages of [document], one page per pager item, as wide as the screen. */
class PdfPageAdapter : PagerAdapter() {
    var document: PdfDocument? = null

    /** Shows the pages of the document set now. */
    fun refresh() = notifyDataSetChanged()

    override fun getCount(): Int = document?.pageCount ?: 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val width = container.resources.displayMetrics.widthPixels
        val pageView = ImageView(container.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageBitmap(requireNotNull(document).renderPage(position, width))
        }
        container.addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return pageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
