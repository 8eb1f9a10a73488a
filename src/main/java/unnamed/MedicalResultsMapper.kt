package unnamed

/**
 * Gives MedicalInfoTableMapper the sink for the analytics events of the results it maps.
 */
class MedicalResultsMapper(val analyticsTracker: SessionService)
