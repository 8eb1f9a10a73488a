package unnamed

/**
 * The wrapped value is returned as the view type; bind does nothing.
 */
class IntValueWrapper(val value: Int) : ViewTypedItem {
    override val viewType: Int
        get() = value

    override fun bind() {

    }
}
