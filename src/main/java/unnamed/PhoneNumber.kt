package unnamed

/** A phone number as the backend takes it, for Java callers. */
object PhoneNumber {
    /** The number without its formatting (PhoneNormalizer). */
    @JvmStatic
    fun normalize(phoneNumber: String): String = PhoneNormalizer.normalize(phoneNumber)
}
