package unnamed

/**
 * A phone number format: its rule gives the length a complete number has (minLength) and the mask
 * (pattern) the phone fields use.
 */
class PasswordRequirement(val rule: PasswordFormat)
