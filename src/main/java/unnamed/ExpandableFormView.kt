/*
 * Declares a form view contract in which count, title, enabled and visible each have an Observable
 * stream, next to setters for enabled, visible, position and message.
 */
package unnamed

import io.reactivex.Observable

interface ExpandableFormView {

    fun getCount(): Int

    fun observeCount(): Observable<Int>

    fun getTitle(): Observable<String>

    fun getDescription(): String

    fun isEnabled(): Boolean

    fun observeEnabled(): Observable<Boolean>

    fun setEnabled(isEnabled: Boolean)

    fun observeVisible(): Observable<Boolean>

    fun setVisible(visible: Boolean)

    fun isLoading(): Boolean

    fun setPosition(position: Int)

    fun setMessage(message: String)
}
