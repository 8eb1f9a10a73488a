/*
 * Builds a new EhrDataSource on each call from the repository's last EHR id and a fresh
 * EhrIdFilter.
 */
package unnamed

class EhrDataSourceFactory(val repository: EhrRepository) {
	fun createDataSource() : EhrDataSource {
		val ehrId = repository.getLastEhrId()
		val filters = EhrIdFilter()
		val combiner = EhrCombiner(ehrId, filters)
		return EhrDataSource(combiner)
	}
}
