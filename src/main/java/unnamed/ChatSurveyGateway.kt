package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Adapts SelectionState to DetailsRepository. Each call is passed into its wrapper as a lambda.
 * (The second class named SourceWrapper, from SourceWrapper.2.kt; that name is the sealed class's.)
 */
class ChatSurveyGateway(val source: SelectionState) : DetailsRepository {

    override fun getDetails() = Single.fromCallable {
        source.selectedIds
    }

    override fun getCurrentItem() = Completable.fromAction {
        source.clearSelection()
    }

    override fun findById(id: Long) = Completable.fromAction {
        source.selectId(id)
    }
}
