package unnamed

/**
 * Extends kotlin.Function with a way to read the current value.
 */
fun interface ResultSupplier<R>: Function<R> {

    /**
     * Получить текущее значение.
     */
    fun currentValue(): R

}
