package unnamed

import io.reactivex.functions.Consumer

/**
 * Adapts a function to Consumer.
 */
class FunctionConsumer<T : Any>(val function: (T) -> Unit) : Consumer<T> {
    override fun accept(it: T) {
        // Whatever the function returns is discarded.
        function.invoke(it)
    }
}
