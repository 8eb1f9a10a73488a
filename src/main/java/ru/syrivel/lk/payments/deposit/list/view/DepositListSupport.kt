package ru.syrivel.lk.payments.deposit.list.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

/** A deposit opened from the deposit list: the event the payments list's deposit card sends too. */
internal val AnalyticsEventsFactory.depositDetailsOpenedEvent get() = AnalyticsEventsFactory.depositOperationDetails
