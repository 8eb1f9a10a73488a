package ru.syrivel.lk.pediatrics.growth.list.view

import unnamed.AnalyticsEvent
import unnamed.Countable
import unnamed.ItemsAdapter
import unnamed.SessionService

// What the growth list calls in a form the tree does not have.

/** Logs the event (the tracker's setListener). */
internal fun SessionService.track(event: AnalyticsEvent) = setListener(event)

/** Hands the cells to the adapter's differ. */
internal fun ItemsAdapter.submitItems(items: List<Countable>) = setItems(items)
