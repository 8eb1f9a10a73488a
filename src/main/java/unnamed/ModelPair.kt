/*
 * Holds two optional values side by side; either may be null.
 */
package unnamed

class ModelPair(val first: ModelHolder7?, val second: Analytics?) : AbstractResponseMapper()
