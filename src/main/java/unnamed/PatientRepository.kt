package unnamed

interface PatientRepository {
    fun provide(): AvailabilityObservable
}
