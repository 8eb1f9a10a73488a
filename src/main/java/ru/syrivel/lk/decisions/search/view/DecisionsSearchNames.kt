package ru.syrivel.lk.decisions.search.view

import unnamed.AnalyticsEvent
import unnamed.SessionService

// The screen event is sent once per repeat-free run, as the examinations search sends its own.
internal fun SessionService.trackEvent(event: AnalyticsEvent) = setErrorListener(event)
