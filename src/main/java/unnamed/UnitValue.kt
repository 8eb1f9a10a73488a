package unnamed

/**
 * The Unit value as the payments list's function references return it (`UnitValue.INSTANCE`).
 */
object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
