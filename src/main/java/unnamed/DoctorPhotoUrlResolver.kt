package unnamed

/**
 * Builds doctors' photo URLs (small, medium, large) from a doctor id; DateTimeFormatter2 declares them.
 */
interface DoctorPhotoUrlResolver : DateTimeFormatter2
