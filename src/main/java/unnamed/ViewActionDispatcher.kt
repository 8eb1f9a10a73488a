package unnamed

import android.view.View

interface ViewActionDispatcher {

    /**
     * Every callback defaults to null; T fixes the view type passed to button and card callbacks.
     */
    fun <T: View> dispatchViewAction(
        actionId: Long,
        clickedPackageName: String,
        hasPermissions: Boolean,
        interactionType: Int,
        onAction: ValueFunction<in Long, Unit>? = null,
        onViewClick: ValueFunction<in Long, Unit>?  = null,
        onButtonClick: ValueFunction<in T, Unit>?  = null,
        onCardClick: ValueFunction<in T, Unit>?  = null
    )
}
