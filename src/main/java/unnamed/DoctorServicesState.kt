/*
 * Outcome of a services load: a MedicalServiceListModel with manualLoad, an error message, or
 * Empty.
 */
package unnamed

sealed class DoctorServicesState {
    class Success(val result: MedicalServiceListModel, val manualLoad: Long) : DoctorServicesState()
    class Failure(val errorMessage: String) : DoctorServicesState()
    object Empty : DoctorServicesState()
}
