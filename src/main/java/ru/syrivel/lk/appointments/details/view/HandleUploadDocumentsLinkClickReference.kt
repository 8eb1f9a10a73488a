/*
 * Forwards a click on the upload-documents link to the fragment's attachment list, taking no link
 * argument.
 */
package ru.syrivel.lk.appointments.details.view

internal class HandleUploadDocumentsLinkClickReference(
    private val appointmentFragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        appointmentFragment.openAttachmentList()
    }
}
