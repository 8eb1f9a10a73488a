package unnamed

class DefaultSetup : ItemsAdapter(ItemDiffCallback()) {

    init {
        // This adapter registers only WhyDoStoryDelegate.
        delegateManager.add(WhyDoStoryDelegate())
    }
}
