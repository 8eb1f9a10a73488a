package unnamed

/** The ESIA registration's module: EsiaRegistrationViewModelProvider takes it and only checks it for null. */
class EsiaRegistrationModule
