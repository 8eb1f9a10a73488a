package unnamed

/**
 * Maps a chat state container to the cells its list shows: apply gets the container's cells
 * (loaded), whether another page can load (the chat comes as one page: never) and the container.
 */
abstract class SupportMapper<S : C, C : ChatStateContainer> : (S) -> List<Countable> {

    override fun invoke(state: S): List<Countable> = apply(state.items, false, state)

    abstract fun apply(loaded: List<Countable>, canLoadMore: Boolean, state: C): List<Countable>
}
