package unnamed

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

/** The general zero-data factory type that view models store; DefaultZeroDataFactory is it. */
typealias ZeroDataFactory = DefaultZeroDataFactory
