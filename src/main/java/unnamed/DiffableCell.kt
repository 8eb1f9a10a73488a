package unnamed

/**
 * A list cell whose view type is its layout id and whose diff identity is its stable id.
 */
interface DiffableCell : ValueProvider<Any> {

    val layoutId: Int

    val stableId: Any

    override fun count(): Int = layoutId

    override fun provideValue(): Any = stableId
}
