package unnamed

/**
 * Holds a single ZeroDataSource and nothing else.
 */
class ValueHolder24(
    val value: ZeroDataSource
)
