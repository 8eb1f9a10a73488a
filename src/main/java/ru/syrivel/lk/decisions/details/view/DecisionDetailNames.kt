package ru.syrivel.lk.decisions.details.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.decisions.details.model.DecisionDetailViewModel
import unnamed.DialogTransactions
import unnamed.ExpandablePlainTextCaptionWithBodyCell
import unnamed.SessionService
import unnamed.ContactInfo

/**
 * The names the decision detail screen uses for what the types have: the decision's id (arguments' arg), the view
 * model's analytics (its session service), reload (loadCells), togglePropertiesExpansion (toggleCell), a dialog's
 * transaction (DialogTransactions.prepare).
 */
internal val DecisionDetailArguments.source: String get() = arg

internal val DecisionDetailViewModel.analytics: SessionService get() = sessionService

internal fun DecisionDetailViewModel.reload() = loadCells()

internal fun DecisionDetailViewModel.togglePropertiesExpansion(cell: ExpandablePlainTextCaptionWithBodyCell) = toggleCell(cell)

internal fun DialogTransactions.begin(dialog: Fragment, arguments: Bundle, manager: FragmentManager): FragmentTransaction =
    prepare(dialog, arguments, manager)

/**
 * The main diagnosis's info is a text block's info (MedicalInfoViewMapper: description, link, picture URL): its name
 * (lastName, reported with the diagnosis event) is the description, the page it opens (firstName) the link.
 */
internal val ContactInfo.lastName: String get() = who.orEmpty()

internal val ContactInfo.firstName: String get() = who_avatar.orEmpty()
