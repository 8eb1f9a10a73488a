/*
 * Shows the About screen once its view exists: it sets up the toolbar with a home button, fills in
 * the app version text and subscribes to schedule dates. Screen-view analytics go through
 * eventTracker in trackScreenView.
 */
package ru.syrivel.lk.about

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AppointmentSourceProvider
import unnamed.ScheduleGatewayWrapper
import unnamed.ServiceNameResolver
import unnamed.SessionService

class AboutAppFragment : BaseFragment() {

    @Inject lateinit var schedulers: AppointmentSourceProvider
    @Inject lateinit var appConfig: ServiceNameResolver
    @Inject lateinit var serviceInfoUseCases: ScheduleGatewayWrapper
    @Inject lateinit var eventTracker: SessionService

    override val layoutResId = R.layout.fragment_about_app

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar) {
            setHomeButtonEnabled(true)
        }

        val appVersionTextView = requireView().findViewById<AppCompatTextView>(R.id.appVersionTextView)
        val version = "1.73.0"
        val build = 1268
        // Passes the literal version and build, "1.73.0" and 1268, as arguments to the
        // about_app_version string resource.
        appVersionTextView.text = getString(R.string.about_app_version, version, build)

        // Work runs on schedulers.referralSource and results arrive on
        // schedulers.appointmentSource. The resulting subscription is handed to
        // addLifecycleListener.
        addLifecycleListener(serviceInfoUseCases
                .getScheduleDates()
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .subscribe(AboutScreenConsumer(0, this), { _ -> })
        )
    }

    override fun trackScreenView() {
        eventTracker.setErrorListener(AnalyticsEventsFactory.aboutAppScreen)
        // Set only after the event has been handed to eventTracker.
        screenTracked = true
    }
}
