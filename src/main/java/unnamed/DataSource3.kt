package unnamed

interface DataSource3 {

    /**
     * lookup returns its result directly, while fetch returns a Completable to subscribe to.
     */
    fun lookup(key: String): PushListResult

    fun fetch(id: Long, name: String): Completable
}
