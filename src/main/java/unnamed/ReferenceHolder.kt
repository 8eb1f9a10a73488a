/*
 * Holds one RecordsRepository, passed in and exposed as source.
 */
package unnamed

class ReferenceHolder(val source: RecordsRepository)
