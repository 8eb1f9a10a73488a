package unnamed

/**
 * VoxAuthRepository and its mappers read the two schedulers by their getter names.
 */
internal fun AppointmentSourceProvider.getReferralSource() = referralSource

internal fun AppointmentSourceProvider.getAppointmentSource() = appointmentSource
