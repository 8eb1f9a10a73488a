/*
 * Turns the data URI of an incoming intent into bottom-navigation data. The URI host is compared
 * with two string resources to pick a link family, and for the "lk" family the first path segment
 * picks the tab and the destinations inside it. Most branches go through bottomNavigationData. The
 * first-login auth link builds its own data for the guest login tab. Payment links are handed to
 * fallbackNavigator instead. An intent without data gives null.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.arguments.LoginByMagicLinkArguments
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.domain.payments.PaymentExternalResult
import ru.syrivel.lk.domain.payments.model.SuccessPaymentOrder
import ru.syrivel.lk.guest.navigation.GuestNavigationTab
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments

class DeepLinkIntentMapper(
    appointmentSourceProvider: AppointmentSourceProvider,
    isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    val resources: ResourceProvider,
    val fallbackNavigator: NavigationIntents
) : BottomNavigationHandler(appointmentSourceProvider, isUserAuthorizedUseCase) {

    companion object {
        /**
         * Always switches tabs with the flag set to true and passes true as the last argument;
         * only the first-login branch builds its data with false there.
         */
        fun bottomNavigationData(
            tabId: Int,
            destinations: List<DestinationData>
        ) = BottomNavigationIntentData(TabSwitchData(tabId, true), destinations, true)
    }

    override fun parseIntent(intent: Intent): BottomNavigationIntentData? {
        // With no data URI there is nothing to route, so the caller receives null.
        val uri = intent.data ?: return null
        // Hosts are compared with resource strings rather than literals, so changing the link
        // hosts means changing the resources.
        return when (uri.host) {
            resources.getString(R.string.app_link_pattern_lk) -> {
                // A missing first segment becomes "", which falls through to the dashboard like
                // any unknown segment; for example "/lab-results" opens the SUMMARY tab at the
                // analyzes list.
                when (uri.pathSegments.getOrNull(0).orEmpty()) {
                    "booking" -> bottomNavigationData(HomeNavigationTab.MAKE_APPOINTMENT.id,
                        navigationDestinations(R.id.choosePatientFragment, null))
                    "dashboard" -> bottomNavigationData(HomeNavigationTab.DASHBOARD.id, emptyList())
                    "auth" -> {
                        // Checking the size first keeps the index from going out of bounds;
                        // "/auth/first-login?login=a&password=b" opens guest login, and any other
                        // auth path opens the booking flow.
                        if (uri.pathSegments.size >= 2 && uri.pathSegments[1] == "first-login") {
                            // Missing query parameters become empty strings, so the login
                            // arguments never hold null.
                            val login = uri.getQueryParameter("login").orEmpty()
                            val password = uri.getQueryParameter("password").orEmpty()
                            val arguments = LoginByMagicLinkArguments(login, password)
                            BottomNavigationIntentData(
                                TabSwitchData(GuestNavigationTab.LOGIN.id, true),
                                listOf(DestinationData(R.id.loginGuestFragment,
                                    bundleOf("GuestLoginFragment_ARG_KEY" to arguments))),
                                false
                            )
                        } else {
                            bottomNavigationData(HomeNavigationTab.MAKE_APPOINTMENT.id,
                                navigationDestinations(R.id.choosePatientFragment, null))
                        }
                    }
                    "profile" -> bottomNavigationData(HomeNavigationTab.MORE.id,
                        navigationDestinations(R.id.action_more_to_profile, null))
                    "lab-results" -> bottomNavigationData(HomeNavigationTab.SUMMARY.id,
                        navigationDestinations(R.id.navigation_analyzes_list, null))
                    "examinations" -> bottomNavigationData(HomeNavigationTab.SUMMARY.id,
                        navigationDestinations(R.id.navigation_examinations_list, null))
                    "payment" -> {
                        // getOrNull lets a bare "/payment" reach the general payments intent
                        // instead of failing.
                        if (uri.pathSegments.getOrNull(1) == "success") {
                            val orderId = uri.getQueryParameter("orderId")
                            val orderNumber = uri.getQueryParameter("orderNumber")?.toLongOrNull()
                            // orderId wins when both are present, so "?orderId=x&orderNumber=5"
                            // gives SuccessPaymentOrder("x", null). A non-numeric orderNumber
                            // turns into null through toLongOrNull, and with neither usable
                            // parameter the success result carries null.
                            val successOrderData = when {
                                orderId != null -> SuccessPaymentOrder(orderId, null)
                                orderNumber != null -> SuccessPaymentOrder(null, orderNumber)
                                else -> null
                            }
                            // The success result reaches the payments list through its argument
                            // key, and that list is opened from the More section.
                            fallbackNavigator.moreIntent(
                                listOf(DestinationData(R.id.action_more_to_payments,
                                    bundleOf("PaymentsListFragment_ARG_KEY" to PaymentsListArguments(
                                        result = PaymentExternalResult.Success(
                                            successOrderData
                                        ))
                                    )
                                )))
                        } else {
                            fallbackNavigator.paymentsIntent()
                        }
                    }
                    "medical-reports" -> bottomNavigationData(HomeNavigationTab.SUMMARY.id,
                        navigationDestinations(R.id.navigation_decisions_list, null))
                    "appointments" -> bottomNavigationData(HomeNavigationTab.APPOINTMENTS.id,
                        navigationDestinations(R.id.appointmentsListFragment, null))
                    else -> bottomNavigationData(HomeNavigationTab.DASHBOARD.id, emptyList())
                }
            }
            // Every path under the booking host opens the patient choice step of booking; the path
            // is not read.
            resources.getString(R.string.app_link_pattern_booking) -> {
                bottomNavigationData(HomeNavigationTab.MAKE_APPOINTMENT.id, navigationDestinations(R.id.choosePatientFragment, null))
            }
            else -> {
                //if we received link which we dont handle - just open booking flow
                bottomNavigationData(HomeNavigationTab.MAKE_APPOINTMENT.id,
                    navigationDestinations(R.id.choosePatientFragment, null))
            }
        }
    }
}
