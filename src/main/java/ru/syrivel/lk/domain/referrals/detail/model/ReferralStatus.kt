/*
 * A referral's status is either ACTIVE or DONE.
 */
package ru.syrivel.lk.domain.referrals.detail.model

enum class ReferralStatus {
    ACTIVE, DONE
}
