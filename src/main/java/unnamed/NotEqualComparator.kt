/*
 * A ValueComparator whose isEqual reports true exactly when the answer and the reference differ.
 */
package unnamed

import java.io.Serializable

class NotEqualComparator : ValueComparator() {

    override fun isEqual(answer: Serializable, reference: Serializable): Boolean {
        return answer != reference
    }

}
