package ru.syrivel.lk.chat.conversation.view

import androidx.appcompat.app.ActionBar

/**
 * Shows only a back button with an empty title. It is applied with ActionBar as receiver.
 */
internal val ToolbarConfigurator: ActionBar.() -> Unit = {
    setDisplayHomeAsUpEnabled(true)
    title = ""
}
