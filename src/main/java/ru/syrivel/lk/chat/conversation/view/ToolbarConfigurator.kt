/*
 * Toolbar setup that shows the up arrow and clears the title.
 */
package ru.syrivel.lk.chat.conversation.view

import unnamed.ToolbarConfig

internal val ToolbarConfigurator: ToolbarConfig.() -> Unit = {
    setDisplayHomeAsUpEnabled(true)
    title = ""
}
