package unnamed

import io.reactivex.functions.Consumer

/**
 * Adapts a ValueFunction to Consumer.
 */
class FunctionConsumer(val function: ValueFunction) : Consumer {
    override fun accept(it: Any?) {
        // Whatever the function returns is discarded.
        function.invoke(it)
    }
}
