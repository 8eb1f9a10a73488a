/*
 * Holds a push message's optional text and redirect section, with nullable start and end
 * milliseconds passed straight to BaseRange.
 */
package ru.syrivel.lk.domain.push.model.messages

import unnamed.BaseRange

class GeneralPushMessageModel(
    startDateMillis: Long?,
    endDateMillis: Long?,
    val redirectSectionType: RedirectSectionType?,
    val messageText: String?
) : BaseRange(startDateMillis, endDateMillis) {

    enum class RedirectSectionType(){
        FUTURE_APPOINTMENTS,
        PAST_APPOINTMENTS,
        REFERRALS,
        BOOKING,
        PAYMENT,
        VACCINATION,
        STORIES
    }
}
