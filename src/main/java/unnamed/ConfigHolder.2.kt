/*
 * Holds the EhrRepository supplied at construction and exposes it read-only.
 */
package unnamed

class ConfigHolder(
        val ehrRepository: EhrRepository
)
