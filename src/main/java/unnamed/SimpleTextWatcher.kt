package unnamed

/** The watchers written against SimpleTextWatcher override only afterTextChanged, as TextWatcherAdapter allows. */
typealias SimpleTextWatcher = TextWatcherAdapter
