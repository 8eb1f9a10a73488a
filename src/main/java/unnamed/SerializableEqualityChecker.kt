/*
 * A ValueComparator that treats two non-null Serializable values as equal when their equals holds.
 */
package unnamed

import java.io.Serializable

class SerializableEqualityChecker : ValueComparator()
{

    override fun isEqual(answer: Serializable, reference: Serializable): Boolean
    {
        return answer == reference
    }

}
