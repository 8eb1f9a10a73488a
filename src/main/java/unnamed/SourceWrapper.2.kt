/*
 * Adapts a SelectionState to DetailsRepository by passing each forwarded call as a lambda to
 * CallableSingle or ActionCompletable instead of calling the source directly.
 */
package unnamed

class SourceWrapper(val source: SelectionState) : DetailsRepository {

    override fun getDetails() = CallableSingle {
        source.getDetails()
    }

    override fun getCurrentItem() = ActionCompletable {
        source.getCurrentItem()
    }

    override fun findById(id: Long) = ActionCompletable {
        source.findById(id)
    }
}
