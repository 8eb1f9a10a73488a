package unnamed

/**
 * Интерфейс фабрики запросов
 */
interface RequestFactory<T1, T2, T3, T4, T5, T6, T7, T8, out R>: ResultFunction<R> {
    /**
     * Метод создания запроса
     */
    fun createRequest(f1: String, f2: String, f3: List<T3>, f4: Long?, f5: String, f6: String, f7: String, f8: String): RequestHolder
}
