/*
 * Immutable snapshot of a Rect's four edges with value equality, so bounds can be compared, hashed
 * and printed apart from the mutable Rect and rebuilt as a fresh Rect by toRect.
 */
package unnamed

import android.graphics.Rect

class Bounds(rect: Rect) {
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as Bounds
        if ((left != other.left) || (top != other.top) || (right != other.right) || (bottom != other.bottom)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the edges in left, top, right, bottom order with multiplier 31, e.g. edges 1,2,3,4
        // give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((left * 31) + top) * 31) + right) * 31) + bottom
    }

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun toString(): String {
        // Produces text such as "Bounds { [1,2,3,4] }".
        val simpleName = Bounds::class.java.simpleName
        val sb = StringBuilder("$simpleName { [")
        sb.append(left)
        sb.append(',')
        sb.append(top)
        sb.append(',')
        sb.append(right)
        sb.append(',')
        sb.append(bottom)
        sb.append("] }")
        return sb.toString()
    }
}
