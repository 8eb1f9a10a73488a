/*
 * Models the preparation screen's action-button taps as singleton objects of one sealed class, so
 * each tap is matched by identity.
 */
package ru.syrivel.lk.appointments.preparation.adapter

import unnamed.ErrorBodyConverter2

/**
 * The action buttons of the appointment preparation screen.
 */
sealed class PreparationActionClick : ErrorBodyConverter2() {
    object AddReminder : PreparationActionClick()
    object FillQuestionnaire : PreparationActionClick()
    object ShowQuestionnaireResult : PreparationActionClick()
    object UploadDocuments : PreparationActionClick()
}
