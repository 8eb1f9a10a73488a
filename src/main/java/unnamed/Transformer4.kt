/*
 * Turns a disposable view model into LiveData holding a nullable EhrState.
 */
package unnamed

import androidx.lifecycle.LiveData

interface Transformer4 {
    fun transform(viewModel: DisposableViewModel) : LiveData<EhrState?>
}
