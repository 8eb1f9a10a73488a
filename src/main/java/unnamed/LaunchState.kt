package unnamed

/**
 * What the launch screen routes on (LaunchFragment.navigate): whether a session is stored and the
 * PIN state. MapperHelpers pairs the two into Data.
 */
sealed class LaunchState {

    class Data(val isUserAuthorized: Boolean, val pinCodeState: PinCodeState) : LaunchState()
}
