/*
 * Group view state whose progress bar and id are derived once, at construction, from the group.
 */
package unnamed

import ru.syrivel.lk.fullscreenstories.common.model.GroupMetadata

data class StoriesGroupViewState(
    val group: GroupMetadata,
    val activeStoryPosition: Int,
    val hasNextGroup: Boolean,
    val hasPreviousGroup: Boolean
) {

    /**
     * For example, five stories with active position 2 give ProgressBarState(5, 2).
     */
    val progress: ProgressBarState = ProgressBarState(group.stories.size, activeStoryPosition)
    val groupId: String = group.transitionName
}
