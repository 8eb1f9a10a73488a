package unnamed

import java.io.Serializable

/**
 * Basic class to implement a rules to compare two values.
 */
abstract class ValueComparator : ConditionComparator {

    /**
     * Checks whether the two given values are equal.
     *
     * @param value1 first value
     * @param value2 second value
     * @return whether given values are equal
     */
    abstract fun isEqual(value1: Serializable, value2: Serializable): Boolean
}
