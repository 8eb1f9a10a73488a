/*
 * Wraps an ABTestingProvider in a holder that exposes it as a Java field.
 */
package unnamed

import ru.syrivel.lk.ab.ABTestingProvider

class ABTestingHolder(@JvmField val abTestingProvider: ABTestingProvider)
