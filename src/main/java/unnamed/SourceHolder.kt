/*
 * Holds one EhrRepository in an immutable property for passing along together.
 */
package unnamed

class SourceHolder(
  val source: EhrRepository
)
