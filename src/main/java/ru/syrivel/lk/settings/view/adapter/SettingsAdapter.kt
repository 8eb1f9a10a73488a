/*
 * Builds the list adapter for the settings screen by passing the constructor callbacks into item
 * delegates that are registered once in init, so taps on each row type reach the caller. The menu
 * and switch delegates look up the item at the tapped position and forward its data, and test
 * reports which item types at a given index satisfy the index predicate.
 */
package ru.syrivel.lk.settings.view.adapter

import ru.syrivel.lk.bankcard.view.adapter.BankCardCellDelegate
import ru.syrivel.lk.domain.bankcard.model.BankCard
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.settings.model.SettingsMenuCellType
import ru.syrivel.lk.settings.view.adapter.delegates.menu.SettingsMenuDelegate
import ru.syrivel.lk.settings.view.adapter.delegates.menu.SettingsMenuSwitchDelegate
import ru.syrivel.lk.settings.view.adapter.delegates.profile.SettingsProfileEhrDelegate as EhrDelegate
import ru.syrivel.lk.settings.view.adapter.delegates.profile.SettingsProfileTextDelegate as ProfileTextDelegate

import unnamed.AddEhrSettingsCell
import unnamed.BankCardCell
import unnamed.ChangePasswordButtonCell
import unnamed.EmbryoCountItem
import unnamed.EmptyCell
import unnamed.IndexPredicate
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.LoyaltyCell
import unnamed.PlainHeaderCell2 as PlainHeaderCell
import unnamed.SettingsAddEhrCell
import unnamed.SettingsMenuCell
import unnamed.SettingsMenuDiffCallback
import unnamed.SettingsMenuSwitchCell
import unnamed.SettingsProfileEhrCell
import unnamed.SettingsProfileTextCell
import unnamed.SettingsSubheaderBinder
import unnamed.SpaceDividerCell2
import unnamed.UserCell
import unnamed.VrtEmbryoCountCell
import unnamed.ZeroDataCell3

/**
 * onStatusClick and onBankCardClick are plain parameters rather than properties, so they are
 * reachable only while init runs, where they are handed to their delegates.
 */
internal class SettingsAdapter(
    val profileFlow: () -> Unit,
    val pageSizeFlow: () -> Unit,
    val userFlow: () -> Unit,
    val stateFlow: () -> Unit,
    val onLoyaltyClick: (SettingsProfileEhrCell) -> Unit,
    val onEhrClick: (EhrId) -> Unit,
    val onMenuClick: (SettingsMenuCellType) -> Unit,
    val onSwitchChange: (SettingsMenuSwitchCell) -> Unit,
    val onProfileClick: (SettingsProfileTextCell) -> Unit,
    val bankCardFlow: () -> Unit,
    onStatusClick: (LoyaltyProgramResult.Status) -> Unit,
    onBankCardClick: (BankCard) -> Unit,
) : ItemsAdapter(SettingsMenuDiffCallback(1)), IndexPredicate {

    init {
        items.apply {
            addDelegate(LoadingCell(false))
            addDelegate(ZeroDataCell3(false, onButtonClickListener = pageSizeFlow))
            addDelegate(EhrDelegate(onEhrClick, onLoyaltyClick))
            // The header's click argument is ignored; any click simply runs profileFlow.
            addDelegate(PlainHeaderCell { profileFlow() })
            addDelegate(ProfileTextDelegate(onProfileClick))
            addDelegate(SettingsMenuDelegate {
                // The delegate supplies a position, and the item there is read back; if it is not
                // a SettingsMenuCell or has no menuType, the lambda returns early and onMenuClick
                // is not called.
                onMenuClick((getItem(it) as? SettingsMenuCell)?.menuType ?: return@SettingsMenuDelegate)
            })
            addDelegate(SettingsMenuSwitchDelegate {
                // Unlike the menu case, the whole cell is forwarded so the caller can read its
                // state; a non-switch item at that position is ignored.
                onSwitchChange((getItem(it) as? SettingsMenuSwitchCell) ?: return@SettingsMenuSwitchDelegate)
            })
            addDelegate(UserCell(userFlow))
            addDelegate(ChangePasswordButtonCell(stateFlow))
            addDelegate(SettingsSubheaderBinder())
            // This add-row cell is wired to bankCardFlow, not to an EHR callback.
            addDelegate(AddEhrSettingsCell(bankCardFlow))
            addDelegate(LoyaltyCell(10, 12, onStatusClick))
            addDelegate(BankCardCellDelegate(onBankCardClick))
            addDelegate(VrtEmbryoCountCell())
            addDelegate(SpaceDividerCell2())
        }
    }

    /**
     * Returns true only for empty, profile EHR, add-EHR, bank card and embryo count items, and
     * false for every other item type.
     */
    override fun test(index: Int): Boolean {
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
