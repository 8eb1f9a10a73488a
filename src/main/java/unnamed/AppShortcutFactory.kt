/*
 * Builds launcher shortcuts whose intent starts MainActivity with navigation extras: the target
 * tab, a list of destination ids, an authorized-graph flag and a reset-to-root flag. The single
 * label resource supplies both the short and the long label.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import ru.syrivel.lk.main.view.MainActivity

@SuppressLint("NewApi")
class AppShortcutFactory(@JvmField val context: Context) {

    fun createShortcut(
        id: String,
        tabId: Int,
        destinationIds: List<Int>,
        inAuthorizedGraph: Boolean,
        resetTabToRoot: Boolean,
        labelRes: Int,
        iconRes: Int
    ): ShortcutInfo {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            setClass(context, MainActivity::class.java)
            putExtra("arg_navigation_tab_id", tabId)
            putExtra("arg_in_authorized_graph", inAuthorizedGraph)
            putExtra("arg_reset_tab_to_the_root", resetTabToRoot)
            // Converted to IntArray because shortcut intent extras must be persistable types; an
            // empty list yields an empty array.
            putExtra("arg_destination_ids", destinationIds.toIntArray())
        }
        return ShortcutInfo.Builder(context, id)
            .setIcon(Icon.createWithResource(context, iconRes))
            .setShortLabel(context.getString(labelRes))
            .setLongLabel(context.getString(labelRes))
            .setIntent(intent)
            .build()
    }
}
