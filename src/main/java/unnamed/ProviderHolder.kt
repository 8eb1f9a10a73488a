/*
 * Holder that exposes a nullable PrimarySecondaryPair provider as a Java field.
 */
package unnamed

class ProviderHolder(@JvmField val provider: PrimarySecondaryPair?)
