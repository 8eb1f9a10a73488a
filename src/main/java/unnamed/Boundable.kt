/*
 * Contract for objects that expose their bounds as a Rect.
 */
package unnamed

import android.graphics.Rect

interface Boundable {
    val bounds: Rect
}
