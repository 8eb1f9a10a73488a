package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.GroupMetadata

internal class GroupedDelegatesController {
    /**
     * Both lists must be assigned before any call and are indexed by the same group number.
     */
    lateinit var groupDelegates: java.util.ArrayList<StateHolder<StoriesGroupViewState>>
    lateinit var progressBarEventsDelegates: java.util.ArrayList<StateHolder<ProgressBarEvent?>>

    var collapsed: Boolean = false

    fun getGroupState(groupNumber: Int): StoriesGroupViewState {
        // Throws if this group has no state yet.
        return requireNotNull(groupDelegates[groupNumber].delegate)
    }

    fun bindGroups(groups: List<GroupMetadata>) {
        // Groups map one to one onto existing delegates, so the counts must match.
        if (groups.size != groupDelegates.size) {
            throw IllegalStateException("Different groups sizes")
        }

        // Only the first group gets hasPreviousGroup false and only the last gets hasNextGroup false; a
        // single group gets both false.
        groups.forEachIndexed { index, groupMetadata ->
            setGroupState(index, StoriesGroupViewState(
                group = groupMetadata,
                activeStoryPosition = 0,
                hasPreviousGroup = index != 0,
                hasNextGroup = index != groups.lastIndex
            ))

            // After rebinding, every group restarts in Loading.
            dispatchProgressEvent(index, ProgressBarEvent.Loading)
        }
    }

    fun setGroupState(groupNumber: Int, state: StoriesGroupViewState) {
        groupDelegates[groupNumber].setValue(state)
    }

    fun dispatchProgressEvent(groupNumber: Int, event: ProgressBarEvent) {
        progressBarEventsDelegates[groupNumber].setValue(event)
    }
}
