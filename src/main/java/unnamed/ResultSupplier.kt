package unnamed

/**
 * Extends BaseFunction with a way to read the current value.
 */
interface ResultSupplier<R>: BaseFunction<R> {

    /**
     * Получить текущее значение.
     */
    fun currentValue(): R

}
