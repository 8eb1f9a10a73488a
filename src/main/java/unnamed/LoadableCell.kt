package unnamed

/**
 * [ValueProvider], которая может выполнить загрузку данных
 */
interface LoadableCell: ValueProvider<Any>, CellItem {

    val id: Long

    /**
     * Returns nothing, so loaded data never comes back through this call.
     */
    fun onLoad()
}
