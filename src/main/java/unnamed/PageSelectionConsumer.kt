package unnamed

import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment

class PageSelectionConsumer<T>(
    private val fragment: FullScreenStoriesFragment
) : Consumer<T> {

    override fun accept(t: T) {
        t?.let {
            // Null values are ignored; a non-Int value throws ClassCastException.
            val index: Int = it as Int
            
            // Skips setCurrentItem when that page is already shown.
            if (fragment.getViewPager().getCurrentItem() != index) {
                fragment.getViewPager().setCurrentItem(index)
            }
        }
    }
}
