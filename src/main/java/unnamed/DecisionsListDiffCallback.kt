package unnamed

class DecisionsListDiffCallback : ItemDiffCallback() {

    /**
     * Kind 0 of SettingsMenuDiffCallback, moved here because ExaminationsListAdapter (whose ChangePayload it returns)
     * stays out of the build; DecisionsSearchAdapter uses it.
     */
    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        return when {
                oldItem is DecisionsListCell && newItem is DecisionsListCell -> when {
                    oldItem.date != newItem.date ||
                            oldItem.doctorName != newItem.doctorName ||
                            oldItem.doctorSpeciality != newItem.doctorSpeciality -> ExaminationsListAdapter.ChangePayload

                    else -> null
                }

                else -> null
            }
    }
}
