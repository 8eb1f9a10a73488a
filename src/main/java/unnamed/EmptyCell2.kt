package unnamed

class EmptyCell2 : Countable, ValueProvider<Any?> {
    override fun provideValue(): Any? {
        return null
    }

    /**
     * Zero stands in place of a layout id, and provideValue is always null.
     */
    override fun count(): Int = 0
}
