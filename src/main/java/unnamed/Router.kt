/*
 * Screen navigation actions, plus LiveData carrying a nullable file selection state.
 */
package unnamed

import androidx.lifecycle.LiveData

interface Router {
    fun onBack()
    fun openUrl(url: String, title: String)
    fun openEmail(email: String, subject: String)
    fun createScreen(): LiveData<FileSelectionState?>
}
