/*
 * Holds a single RecordsRepository, exposed read-only as store.
 */
package unnamed

class RecordsRepositoryHolder(val store: RecordsRepository) {
}
