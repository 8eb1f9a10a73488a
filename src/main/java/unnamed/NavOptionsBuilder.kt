/*
 * Collects navigation options. popUpTo records the destination id and runs the caller's block on a
 * fresh ToggleState2, copying enabled into inclusive and visible into save-state.
 */
package unnamed

class NavOptionsBuilder {
    var launchSingleTop = false
    /**
     * -1 until popUpTo runs.
     */
    private var popUpToId = -1
    private var popUpToInclusive = false
    private var popUpToSaveState = false

    val screenStateBuilder = ScreenState4.Builder()

    fun popUpTo(destinationId: Int, popUpToBuilder: ToggleState2.() -> Unit) {
        popUpToId = destinationId
        popUpToInclusive = false
        val popUpToBuilderObject =
            ToggleState2()
        popUpToBuilder.invoke(popUpToBuilderObject)
        this.popUpToInclusive = popUpToBuilderObject.enabled
        this.popUpToSaveState = popUpToBuilderObject.visible
    }


}
