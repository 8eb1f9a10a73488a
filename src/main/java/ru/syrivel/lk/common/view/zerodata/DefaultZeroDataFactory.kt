/*
 * Builds ZeroDataItem screens (title, icon, subtitle, refresh button and optional clickable
 * contact actions) for errors and for the empty state. On construction it starts an asynchronous
 * load of ContactsState on the referralSource scheduler and keeps the result in serviceContacts.
 * Every later build reads that field at the moment it is called, so items built before the load
 * finishes, or after it fails, carry no contact actions. fromError picks a layout by exception
 * type, and getEmptyState and unknown errors share the unspecified-error item.
 */
package ru.syrivel.lk.common.view.zerodata

import android.content.Context
import io.reactivex.internal.observers.ConsumerSingleObserver
import renrerel.kotlin.exceptions.NoConnectionException
import renrerel.kotlin.exceptions.ServiceUnavailableException
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.AppointmentSourceProvider
import unnamed.ContactsState
import unnamed.ErrorStateMapper
import unnamed.ScheduleGatewayWrapper
import unnamed.ServiceNameResolver
import unnamed.SessionService
import unnamed.SpannableActionData
import unnamed.ZeroDataItem
import unnamed.dialPhone
import unnamed.sendEmail

/**
 * Генератор
 */
open class DefaultZeroDataFactory(
    serviceInfoUseCase: ScheduleGatewayWrapper,
    schedulers: AppointmentSourceProvider,
    private val serviceInfoDecorator: ServiceNameResolver,
    private val context: Context,
    private val eventTracker: SessionService,
) : ErrorStateMapper {

    //Контакты сервиса
    var serviceContacts: ContactsState? = null

    /**
     * Subscribes once per instance. No observeOn is applied, so the success callback writes
     * serviceContacts on the thread the Single emits on. The error callback leaves the field null,
     * and the factory then builds items without contacts.
     */
    init {
        serviceInfoUseCase.getScheduleDates()
            .subscribeOn(schedulers.referralSource)
            .subscribe(
                ConsumerSingleObserver<ContactsState>(
                    { serviceContacts = it },
                    {
                        //Игнорируем ошибку
                    }
                )
            )
    }

    //ZeroDataItem для ошибки неопределённого типа.
    private val unspecifiedError: ZeroDataItem
        get() {
            // A getter rather than a stored value, so each access rebuilds the action list from
            // the current serviceContacts.
            val actions = getArgsForServiceUnavailableErrorCell()
            return ZeroDataItem(
                titleRes = R.string.zero_data_unspecified_error_title,
                iconRes = R.drawable.ic_zero_data_unspecified,
                //Ресурс содержимого Zero Data в зависимости от списка действий.
                subtitleRes = if (actions.isNotEmpty()) {
                    // Used when at least one phone or email action exists; for example, contacts
                    // with only an email give one action and this text.
                    R.string.zero_data_unspecified_error_content_2
                } else {
                    R.string.zero_data_unspecified_error_content
                },
                buttonRes = R.string.zero_data_refresh_button,
                args = actions
            )
        }

    /**
     * Open for subclasses, unlike fromError; by default the empty state looks the same as an
     * unknown error.
     */
    override fun getEmptyState(): ZeroDataItem {
        return unspecifiedError
    }

    /**
     * Returns a new list on each call, with the phone action first and then the email action, each
     * added only if its value is not blank. Null contacts give an empty list.
     */
    private fun getArgsForServiceUnavailableErrorCell(): ArrayList<SpannableActionData> {
        val actions = ArrayList<SpannableActionData>()

        serviceContacts?.let { contacts ->
            val phone = contacts.phone
            if (phone.isNotBlank()) {
                // Shows the text from resolveServiceName rather than the raw number, formatted
                // with phone_number_pattern. Passes tapToCall to eventTracker before dialing.
                actions.add(
                    SpannableActionData(
                        text = serviceInfoDecorator.resolveServiceName(contacts),
                        action = {
                            eventTracker.setListener(AnalyticsEventsFactory.tapToCall)
                            context.dialPhone(phone)
                        },
                        pattern = R.string.phone_number_pattern
                    )
                )
            }

            val email = contacts.email
            // The email is shown as is, with no pattern.
            if (email.isNotBlank()) {
                actions.add(
                    SpannableActionData(
                        text = email,
                        action = { context.sendEmail(email) },
                        pattern = null
                    )
                )
            }
        }

        return actions
    }

    /**
     * Final, so subclasses cannot change how exceptions map to items; they can only override
     * getEmptyState.
     */
    final override fun fromError(error: Throwable): ZeroDataItem {
        return when (error) {
            is NoConnectionException -> ZeroDataItem(
                titleRes = R.string.zero_data_no_connection_title,
                iconRes = R.drawable.ic_zero_data_connection,
                subtitleRes = R.string.zero_data_no_connection_content,
                buttonRes = R.string.zero_data_refresh_button,
            )
            is ServiceUnavailableException -> {
                // Example: contacts with a phone and a blank email give one action, so the
                // service-unavailable subtitle is shown. With no contacts loaded, the subtitle is
                // null and only the title, icon and button remain.
                val actions = getArgsForServiceUnavailableErrorCell()

                ZeroDataItem(
                    titleRes = R.string.error_service_unavailable,
                    iconRes = R.drawable.ic_zero_data_service_error,
                    subtitleRes = if (actions.isNotEmpty()) {
                        R.string.zero_data_service_unavailable_content
                    } else {
                        null
                    },
                    buttonRes = R.string.zero_data_refresh_button,
                    args = actions
                )
            }
            else -> unspecifiedError
        }
    }
}
