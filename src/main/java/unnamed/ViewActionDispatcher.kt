package unnamed

import android.view.View

interface ViewActionDispatcher {

    /**
     * Every callback defaults to null; T fixes the view type passed to the view callbacks.
     */
    fun <T: View> dispatchViewAction(
        id: Long,
        questionText: String,
        hasDivider: Boolean,
        answerLayoutRes: Int,
        onCollapse: ((Long) -> Unit)? = null,
        onExpand: ((Long) -> Unit)?  = null,
        onCollapsedView: ((T) -> Unit)?  = null,
        binder: ((T) -> Unit)?  = null
    )
}
