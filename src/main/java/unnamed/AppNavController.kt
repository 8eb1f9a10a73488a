/*
 * A NavController subclass built from a Context that adds no members of its own.
 */
package unnamed

import android.content.Context
import androidx.navigation.NavController

class AppNavController(context: Context) : NavController(context)
