package unnamed

interface EntityRepository {
  /**
   * forceRefresh is passed through unchanged to the implementation.
   */
  fun fetch(records: EhrRecords, forceRefresh: Boolean): Single<EhrRecordsResult>
  fun fetchStream(records: EhrRecords, forceRefresh: Boolean): Observable2<EhrRecordsResult>
}
