package unnamed

class ValueHolder15(val value: SummaryLookupService)
