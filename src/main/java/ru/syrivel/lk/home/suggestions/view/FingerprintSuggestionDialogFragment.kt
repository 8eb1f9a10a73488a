/*
 * Info dialog that requests injection and, on each show, passes the fingerprint activation request
 * event to eventTracker before the base tracking runs.
 */
package ru.syrivel.lk.home.suggestions.view

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import unnamed.SessionService

class FingerprintSuggestionDialogFragment : InfoDialogFragment() {

    private val injectionRequired = true

    override fun shouldInject(): Boolean = injectionRequired

    /**
     * Must be set before trackShown runs, or access throws.
     */
    lateinit var eventTracker: SessionService

    override fun trackShown() {
        eventTracker.setListener(AnalyticsEventsFactory.activateFingerprintRequest)
        super.trackShown()
    }
}
