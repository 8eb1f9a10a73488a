package unnamed

import ru.avapeter.selfservice.R

/** Shows a [SpacerRow]: the medical-info list's divider layout, nothing to bind. */
class SpacerRowDelegate : BaseViewHolderAdapter<SpacerRow>(R.layout.cell_medical_info_list_divider)
