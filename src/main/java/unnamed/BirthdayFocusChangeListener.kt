package unnamed

/** The recovery screen's birth date field clears its error on focus the same way as the phone field. */
internal typealias BirthdayFocusChangeListener = PhoneFocusChangeListener
