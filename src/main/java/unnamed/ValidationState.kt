package unnamed

/**
 * The SMS code check state of the password recovery dialog: starts at 0 and is set to -1 when the
 * user cancels the dialog.
 */
class ValidationState(@JvmField var value: Int)
