package unnamed

/**
 * The recommendations screen's potential-diagnosis delegate; its tracker reports which diagnosis
 * groups a loaded state holds.
 */
class DiagnosisDelegate(val eventTracker: EventTracker, val dependencies: ErrorMapper3) : DisposableDelegate()
