/*
 * Stores two per-child boolean flags in SettingsStore, keyed by a prefix plus the child id,
 * defaulting to false.
 */
package unnamed

class PatientChildrenStorage(
    val store: SettingsStore
) : MessageFlags {

    override fun isArchived(childId: Long): Boolean =
        store.getBoolean("patient_has_children$childId", false).value

    override fun isMuted(childId: Long): Boolean =
        store.getBoolean("patient_sent_children_info$childId", false).value

    /**
     * Only ever sets true; nothing here clears the flag that isMuted reads.
     */
    override fun markRead(childId: Long) {
        store.getBoolean("patient_sent_children_info$childId", false).value = true
    }

    override fun setArchived(childId: Long, isArchived: Boolean) {
        store.getBoolean("patient_has_children$childId", false).value = isArchived
    }
}
