package unnamed

import android.content.Context

class ContextPermissionChecker(val context: Context) : BooleanProvider {
    /**
     * Enabled only when check returns exactly 0; any other code means disabled.
     */
    override fun isEnabled(): Boolean =
        ObjectHolder.holder.check(context) == 0
}
