/*
 * Two stateless load outcomes, empty and unavailable, as singleton subtypes.
 */
package unnamed

internal sealed class LoadState5 {
    object Empty : LoadState5()
    object Unavailable : LoadState5()
}
