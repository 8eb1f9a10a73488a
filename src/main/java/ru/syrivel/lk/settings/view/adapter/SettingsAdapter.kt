package ru.syrivel.lk.settings.view.adapter

import ru.syrivel.lk.bankcard.view.adapter.BankCardCellDelegate
import ru.syrivel.lk.domain.bankcard.model.BankCard
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.settings.model.SettingsMenuCellType
import ru.syrivel.lk.settings.view.adapter.delegates.menu.SettingsMenuDelegate
import ru.syrivel.lk.settings.view.adapter.delegates.menu.SettingsMenuSwitchDelegate
import ru.syrivel.lk.settings.view.adapter.delegates.profile.EhrDelegate
import ru.syrivel.lk.settings.view.adapter.delegates.profile.ProfileTextDelegate

import unnamed.AddEhrSettingsCell
import unnamed.BankCardCell
import unnamed.ChangePasswordButtonCell
import unnamed.EmbryoCountItem
import unnamed.EmptyCell
import unnamed.IndexPredicate
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.LoyaltyCell
import unnamed.PlainHeaderCell
import unnamed.ResultSupplier
import unnamed.SettingsAddEhrCell
import unnamed.SettingsMenuCell
import unnamed.SettingsMenuDiffCallback
import unnamed.SettingsMenuSwitchCell
import unnamed.SettingsProfileEhrCell
import unnamed.SettingsProfileTextCell
import unnamed.SettingsSubheaderBinder
import unnamed.UserCell
import unnamed.ValueFunction
import unnamed.VrtEmbryoCountCell
import unnamed.ZeroDataCell

class SettingsAdapter(
    val profileFlow: ResultSupplier<Unit>,
    val pageSizeFlow: ResultSupplier<Unit>,
    val userFlow: ResultSupplier<Unit>,
    val stateFlow: ResultSupplier<Unit>,
    val onLoyaltyClick: ValueFunction<SettingsProfileEhrCell, Unit>,
    val onEhrClick: ValueFunction<EhrId, Unit>,
    val onMenuClick: ValueFunction<SettingsMenuCellType, Unit>,
    val onSwitchChange: ValueFunction<SettingsMenuSwitchCell, Unit>,
    val onProfileClick: ValueFunction<SettingsProfileTextCell, Unit>,
    val bankCardFlow: ResultSupplier<Unit>,
    onStatusClick: ValueFunction<LoyaltyProgramResult.Status, Unit>,
    onBankCardClick: ValueFunction<BankCard, Unit>,
) : ItemsAdapter(SettingsMenuDiffCallback(1)), IndexPredicate {

    /**
     * Every cell kind the list can show registers its delegate here, each wired to the matching
     * constructor callback or flow.
     */
    init {
        items.apply {
            add(LoadingCell(false))
            add(ZeroDataCell(false, sizeFlow = pageSizeFlow))
            add(EhrDelegate(onEhrClick, onLoyaltyClick))
            add(PlainHeaderCell(profileFlow))
            add(ProfileTextDelegate(onProfileClick))
            add(SettingsMenuDelegate {
                // Positions from the delegate are looked up again here; if the item there is not a
                // SettingsMenuCell or its menuType is null, the click is dropped and onMenuClick
                // is never called.
                onMenuClick((getItem(it) as? SettingsMenuCell)?.menuType ?: return@SettingsMenuDelegate)
            })
            add(SettingsMenuSwitchDelegate {
                // Same guard as the menu delegate: the switch change is forwarded only when the
                // item at that position is a SettingsMenuSwitchCell, otherwise it is ignored.
                onSwitchChange((getItem(it) as? SettingsMenuSwitchCell) ?: return@SettingsMenuSwitchDelegate)
            })
            add(UserCell(userFlow))
            add(ChangePasswordButtonCell(stateFlow))
            add(SettingsSubheaderBinder())
            add(AddEhrSettingsCell(bankCardFlow))
            add(LoyaltyCell(10, 12, onStatusClick))
            add(BankCardCellDelegate(onBankCardClick))
            add(VrtEmbryoCountCell())
        }
    }

    /**
     * True only for empty, profile EHR, add-EHR, bank card and embryo count items; every other
     * item type, including menu and header cells, yields false.
     */
    override fun filter(index: Int): Boolean {
        return when (getItem(index)) {
            is EmptyCell,
            is SettingsProfileEhrCell,
            is SettingsAddEhrCell,
            is BankCardCell,
            is EmbryoCountItem,
            -> true
            else -> false
        }
    }
}
