package unnamed

/**
 * One delegate receives both callbacks, so the adapter has a single view type.
 */
class CallbackPairState(
    val firstCallback: (String) -> Unit,
    val secondCallback: (String) -> Unit) : ItemsAdapter(ItemDiffCallback()){
    init {
        delegatesManager.addDelegate(InstructionContentCellDelegate(firstCallback,secondCallback))
    }

}
