/*
 * Names the two doctor tabs, ABOUT and FEEDBACK, that the tab-selection callback receives.
 */
package ru.syrivel.lk.appointments.make.time.view

enum class DoctorFeedbackTabs {
    ABOUT, FEEDBACK
}
