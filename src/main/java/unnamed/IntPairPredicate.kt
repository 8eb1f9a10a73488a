package unnamed

abstract class IntPairPredicate : Rule {
    /**
     * Either value may be null; each implementation decides how a missing value tests.
     */
    abstract fun test(first: Int?, second: Int?): Boolean
}
