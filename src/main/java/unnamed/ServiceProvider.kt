/*
 * Contract for types exposing a CheckupSources.PatientDataLoaded instance as service.
 */
package unnamed

interface ServiceProvider {
    val service: CheckupSources.PatientDataLoaded
}
