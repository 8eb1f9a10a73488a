package unnamed

/**
 * Holds the app-wide SpannableHelper that ScandinaviaApp sets in onCreate.
 */
object SpannableHelperHolder {
    @JvmField
    var instance: SpannableHelper? = null
}
