package unnamed

/** The services cell's inner list: the services, their "more" item and the pay button. */
typealias ExpandableServicesAdapter = PaymentsServicesAdapter
