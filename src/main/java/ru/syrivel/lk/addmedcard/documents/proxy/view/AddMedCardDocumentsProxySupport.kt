package ru.syrivel.lk.addmedcard.documents.proxy.view

import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments

/*
 * AddMedCardDocumentsProxyFragment is written with the names of another version of these helpers; these take those names
 * and call what the classes of the build have.
 */

/** The error dialog: the message and one button. */
internal fun InfoDialogArguments(message: String, positive: String) =
    InfoDialogArguments(title = null, message = message, content = null, positiveButtonText = positive, negativeButtonText = null, resultCode = 0)

/** The action bar shows (expanded) or hides. */
