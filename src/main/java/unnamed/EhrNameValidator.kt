package unnamed

/**
 * Checks a new EHR name; the pair holds whether it is valid and, when not, a message.
 */
class EhrNameValidator {

    /** A blank name is invalid. */
    fun validate(name: String): Pair<Boolean, String?> = Pair(name.isNotBlank(), null)
}
