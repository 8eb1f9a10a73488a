package unnamed

/**
 * Слушатель изменений временной метки
 */
interface TimestampListener {

    /**
     * Receives the new timestamp value.
     */
    fun onTimestampChanged(timestamp: Long)
}
