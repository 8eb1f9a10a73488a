/*
 * RxJava Function3 that casts its three inputs to Boolean and returns true if any of them is true.
 */
package unnamed

internal class AnyOfThreeFunction<T1, T2, T3, R>(private val viewModel: PediatricsGrowthDetailViewModel) : io.reactivex.functions.Function3<T1, T2, T3, R> {

    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val third = t3 as Boolean
        val second = t2 as Boolean
        val first = t1 as Boolean
        return (first || second || third) as R
    }

}
