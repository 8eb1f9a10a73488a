/*
 * Turns a list of EHR records, a loyalty status and feature flags into the ordered cell list for a
 * settings screen. SettingCellsBuilder holds a ResourceProvider for every label. buildCells finds
 * the selected and the main EHR first, then appends fixed profile rows, optional sections and
 * buttons to one list. Each optional section appears only when its data or flag is present, so the
 * number of cells changes from call to call.
 */
package ru.syrivel.lk.settings.model.builders

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.settings.model.SettingsProfileTextCellType
import unnamed.BankCardCell
import unnamed.ChangePasswordButtonItem
import unnamed.Countable
import unnamed.EmbryoCountItem
import unnamed.FeatureToggles
import unnamed.LoyaltyProgramCell
import unnamed.LogoutButtonItem
import unnamed.PlainHeaderCell
import unnamed.ResourceProvider
import unnamed.SettingsAddEhrCell
import unnamed.SettingsProfileEhrCell
import unnamed.SettingsProfileTextCell
import unnamed.SettingsSubHeaderCell
import unnamed.ViewUtils.Companion.findMainEhr
import unnamed.ConsoleLogger.Companion.nullIfEmpty

/**
 * resources is used for plain labels through getString and, in the linked EHR rows, for formatted
 * strings.
 */
class SettingCellsBuilder(val resources: ResourceProvider) {

    /**
     * Short form for label lookup, used by every cell that shows a fixed text.
     */
    fun getString(id: Int) = resources.getString(id)

    /**
     * Returns an empty list if the selected EHR or the main EHR is missing. Otherwise cells follow
     * in this order: profile, password button, embryo count, linked EHRs, bank cards, exit button.
     */
    fun buildCells(
        selectedEhrId: Long,
        ehrs: List<EhrModel>,
        loyaltyProgramResult: LoyaltyProgramResult.Status,
        addBankCards: Boolean,
        featureToggles: FeatureToggles
    ): List<Countable> {
        // The raw id is wrapped in EhrId so that it compares by equality with each record's ehrId.
        // No match means no cells at all.
        val selectedEhr = ehrs.find { it.ehrId == EhrId(selectedEhrId) } ?: return emptyList()
        // findMainEhr gets a mutable copy of the list. The main EHR found here later supplies the
        // bank cards.
        val mainEhr = findMainEhr(ehrs.toMutableList()) ?: return emptyList()
        // The flag is read once and decides only whether the add-card row appears.
        val addMedCard = featureToggles.addMedCard

        return buildList<Countable> {
            addAll(
                listOfNotNull(
                    // Данные пользователя
                    PlainHeaderCell(
                        R.drawable.ic_help,
                        selectedEhr.ehrName ?: getString(R.string.settings_ehr_name_not_specified)
                    ),
                    if (loyaltyProgramResult is LoyaltyProgramResult.Status.Disabled) {
                        // A Disabled status gives null, which listOfNotNull drops, so no loyalty
                        // row is shown. Any other status gets its own row.
                        null
                    } else LoyaltyProgramCell(loyaltyProgramResult),
                    SettingsProfileTextCell(
                        getString(R.string.settings_phone),
                        selectedEhr.phone.nullIfEmpty() ?: getString(R.string.settings_phone_not_specified),
                        selectedEhr.phone.isEmpty(),
                        SettingsProfileTextCellType.PHONE
                    ),
                    SettingsProfileTextCell(
                        getString(R.string.settings_ehr),
                        "${selectedEhr.ehrId.value}",
                        false,
                        SettingsProfileTextCellType.EHR_NUMBER
                    ),
                    SettingsProfileTextCell(
                        getString(R.string.settings_email),
                        selectedEhr.email.nullIfEmpty() ?: getString(R.string.settings_email_not_specified),
                        selectedEhr.isMain,
                        SettingsProfileTextCellType.EMAIL
                    ),
                )
            )

            // The password button always comes straight after the profile rows.
            add(ChangePasswordButtonItem())

            // Only a positive count adds the header and the item together. A count of 0 adds
            // neither.
            if (selectedEhr.vrtEmbryoCount > 0) {
                add(SettingsSubHeaderCell(getString(R.string.settings_subheader_vrt_embryo_count)))
                add(EmbryoCountItem(selectedEhr.vrtEmbryoCount))
            }

            addAll(
                buildList<Countable> {
                    if (ehrs.isNotEmpty()) {
                        // If no main EHR is found, this whole section is skipped, its header
                        // included. With two EHRs, both rows get needRadioButton set to true.
                        findMainEhr(ehrs.toMutableList())?.ehrId?.let { mainEhrId ->
                            add(SettingsSubHeaderCell(getString(R.string.settings_subheader_linked_ehrs)))
                            // Every EHR gets a row, the main one included. Rows other than the
                            // main one carry the main EHR id as parent. The radio button shows only
                            // when more than one EHR is present.
                            ehrs.forEach { ehr ->
                                add(
                                    SettingsProfileEhrCell(
                                        isSelected = ehr.ehrId == EhrId(selectedEhrId),
                                        ehrId = ehr.ehrId,
                                        name = ehr.ehrName,
                                        mainEhrId = mainEhrId.takeIf { !ehr.isMain },
                                        formattedEhrId = resources.getFormattedString(
                                            R.string.settings_ehr_number, ehr.ehrId.value
                                        ),
                                        needRadioButton = ehrs.size > 1
                                    )
                                )
                            }
                            // The add-card row comes after all the EHR rows and only appears when
                            // a main EHR exists.
                            if (addMedCard) {
                                add(SettingsAddEhrCell(getString(R.string.add_card)))
                            }
                        }
                    }
                }
            )

            // The cards come from the main EHR, not the selected one. Selecting a linked EHR still
            // lists the main EHR's cards. An empty card list adds no header.
            if (addBankCards && mainEhr.bankCards.isNotEmpty()) {
                val bankCards = mainEhr.bankCards
                addAll(
                    buildList<Countable> {
                        add(SettingsSubHeaderCell(getString(R.string.bank_card_list_title)))
                        addAll(bankCards.map { BankCardCell(it) })
                    }
                )
            }
            // Logout always closes any list that is not empty.
            add(LogoutButtonItem())
        }
    }
}
