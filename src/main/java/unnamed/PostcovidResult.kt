package unnamed

/**
 * Outcome of the post-COVID test: all well, a follow-up check, or a visit to the doctors of the
 * given specialities.
 */
sealed class PostcovidResult {

    object Ok : PostcovidResult()

    object NeedsControl : PostcovidResult()

    class NeedsDoctor(val specialities: List<String>) : PostcovidResult()
}
