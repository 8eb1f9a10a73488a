@file:JvmName("DiagnosisScreenSupport")

package unnamed

import android.view.View
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData as patientData

// The recommendations' diagnosis screens (diabetes, hypertension, endometriosis) name these helpers this way.

/** The home tabs' intents (the booking tab's intent) under the names the diagnosis screens inject. */
typealias TabSwitcher = NavigationIntents
typealias TabIntents = NavigationIntents

/** The bottom navigation host above the fragment (ViewUtils.findNavHostProvider). */
fun BaseFragment.findNavigator(): BottomNavigationHost? = ViewUtils.findNavHostProvider(this)

fun EhrModel.toAppointmentPatientData(): AppointmentPatientData = patientData()

/** Margins in dp (ViewUtils2.setMargins); null sides stay. */
fun View.margins(top: Int? = null, bottom: Int? = null) = with(ViewUtils2) { setMargins(top = top, bottom = bottom) }

/** A click listener (ViewUtils2.setOnClick). */
fun View.onClick(action: () -> Unit) = with(ViewUtils2) { setOnClick(action) }
