package unnamed

/**
 * The result is untyped, so callers must cast it themselves.
 */
interface ValueMapper<E> {

    /**
     * Преобразовать значение [value]
     * во что-то другое
     * и вернуть его
     */
    fun map(value: E): Any?
}
