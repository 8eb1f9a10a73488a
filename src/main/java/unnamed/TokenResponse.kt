package unnamed

/**
 * The token answer a present Optional carries into FragmentUtils2's mapper; no member of it is called
 * yet.
 */
class TokenResponse
