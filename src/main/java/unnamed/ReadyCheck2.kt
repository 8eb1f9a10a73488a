package unnamed

/**
 * Признак готовности.
 */
interface ReadyCheck2 {
	/**
	 * Текущая готовность.
	 */
	fun isReady(): Boolean
}
