/*
 * Immutable patient first name plus active and primary flags.
 */
package unnamed

class SelectedPatientInfo(
    val patientFirstName: String,
    val isActive: Boolean,
    val isPrimary: Boolean,
)
