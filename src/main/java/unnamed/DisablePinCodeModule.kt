package unnamed

/** The disable-PIN screen's module: DisablePinCodeViewModelProvider takes it and keeps it. */
class DisablePinCodeModule
