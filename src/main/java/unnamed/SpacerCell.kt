package unnamed

import ru.avapeter.selfservice.R

/**
 * The success screen's stories-list cell (bound by SuccessAppointmentStoriesListCellDelegate).
 */
class SpacerCell : Countable {
    override fun count(): Int = R.layout.cell_fullscreen_stories_list
}
