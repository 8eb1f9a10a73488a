package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer (androidx.lifecycle.Observer). */
interface DataObserver<T> : Observer<T>
