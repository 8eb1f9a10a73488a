package unnamed

/**
 * Adapts a ValueFunction to ThrowingConsumer.
 */
class FunctionConsumer(val function: ValueFunction) : ThrowingConsumer {
    override fun accept(it: Any?) {
        // Whatever the function returns is discarded.
        function.invoke(it)
    }
}
