package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer of any value, that Java screens implement. */
interface StateObserver : Observer<Any?>
