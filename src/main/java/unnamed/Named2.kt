package unnamed

/**
 * R is covariant, so Named<Sub> can be used where Named<Super> is expected.
 */
interface Named<out R> {
    /**
     * Name of entity
     */
    val name: String
}
