/*
 * Wraps a single ABTestingProvider and exposes it through the read-only provider property.
 */
package unnamed

import ru.syrivel.lk.ab.ABTestingProvider

class AbTestingHolder(
    val provider: ABTestingProvider
)
