package unnamed

/**
 * Takes the default sender but exposes it only as an AmplitudeEventSender.
 */
class ProfileHolder(profile: DefaultAmplitudeEventSender) {

    val profile: AmplitudeEventSender = profile
}
