/*
 * Handles a link string within a Context and may throw RuntimeException.
 */
package unnamed

import android.content.Context

interface StringActionHandler {

    @Throws(RuntimeException::class)
    fun handle(context: Context, link: String)
}
