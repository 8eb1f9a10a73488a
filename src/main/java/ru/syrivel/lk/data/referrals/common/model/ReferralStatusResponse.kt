/*
 * Two referral status constants, ACTIVE and DONE.
 */
package ru.syrivel.lk.data.referrals.common.model

enum class ReferralStatusResponse {
  ACTIVE, DONE;
}
