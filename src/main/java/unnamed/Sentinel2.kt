/*
 * Exposes EMPTY, a private singleton subclass instance, as a shared sentinel.
 */
package unnamed

abstract class Sentinel2 {
    interface Marker {
    }

    private object EmptySentinel : Sentinel2()

    companion object {
        val EMPTY: Sentinel2 = EmptySentinel
    }
}
