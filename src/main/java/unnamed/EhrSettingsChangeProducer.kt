/*
 * Single-method interface with a no-argument invoke operator, so a lambda can implement it.
 */
package unnamed

fun interface EhrSettingsChangeProducer
{
    operator fun invoke()
}
