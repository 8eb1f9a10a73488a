/*
 * ItemsAdapter diffing with ItemDiffCallback that registers one WhyDoStoryDelegate at
 * construction.
 */
package unnamed

class DefaultSetup : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(WhyDoStoryDelegate())
    }
}
