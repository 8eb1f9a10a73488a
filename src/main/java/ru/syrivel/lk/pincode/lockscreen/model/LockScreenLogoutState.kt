/*
 * Two values, PROGRESS and SUCCESS, naming stages of a lock-screen logout.
 */
package ru.syrivel.lk.pincode.lockscreen.model

enum class LockScreenLogoutState {
    PROGRESS, SUCCESS
}
