/*
 * Holds one Android Context, exposed as a read-only property.
 */
package unnamed

import android.content.Context

class ContextHolder(val context: Context)
