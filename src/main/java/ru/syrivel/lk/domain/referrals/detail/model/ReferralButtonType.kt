/*
 * Actions a referral button can trigger, parcelled by constant name.
 */
package ru.syrivel.lk.domain.referrals.detail.model

enum class ReferralButtonType {
    CALL_CLINIC,
    OPEN_ADRESSES,
    ONLINE_BOOKING,
    OPERATION_BOOKING
}
