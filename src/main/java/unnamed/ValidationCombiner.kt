/*
 * A Function4 that casts its four inputs to Boolean and returns their logical AND as R.
 */
package unnamed

import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel

class ValidationCombiner<T1, T2, T3, T4, R : Any>(
    private val combiner: SummaryAttachmentUploadViewModel
) : io.reactivex.functions.Function4<T1, T2, T3, T4, R> {

    override fun apply(
        one: T1,
        two: T2,
        three: T3,
        four: T4
    ): R {
        // Any non-Boolean input throws ClassCastException here. For example, true, true, false,
        // true gives false.
        val fourth = four as Boolean
        val third = three as Boolean
        val second = two as Boolean
        val first = one as Boolean
        return (first && second && third && fourth) as R
    }
}
