package unnamed

/**
 * One delegate receives both callbacks, so the adapter has a single view type.
 */
class CallbackPairState(
    val firstCallback: ValueFunction<String, Unit>,
    val secondCallback: ValueFunction<String, Unit>) : ItemsAdapter(ItemDiffCallback()){
    init {
        delegatesManager.addDelegate(CallbackDelegate(firstCallback,secondCallback))
    }

}
