/*
 * Builds the EHR selector cell from the record whose id matches the current one; the chevron shows
 * only when there is more than one record.
 */
package unnamed

class EhrSelectorBuilder {

    fun buildSelector(
        ehrData: EhrRecords,
        isSelectedForReserve: Boolean,
    ): EhrSelectorCell {
        val needToShowChevron = ehrData.ehrs.size > 1
        // Throws when no record matches, including on an empty list.
        val selectedEhr = ehrData.ehrs.find { it.ehrId == ehrData.ehrId }
            ?: throw IllegalStateException("Failed to build EHR selector cell")
        return EhrSelectorCell(
            selectedEhr = selectedEhr,
            isSelectorEnabled = needToShowChevron,
            canAddMedCard = isSelectedForReserve,
        )
    }
}
