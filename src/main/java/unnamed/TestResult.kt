package unnamed

/**
 * Outcome of the post-COVID test: all well, a follow-up check, or a visit to the doctors of the
 * given specialities.
 */
sealed class TestResult {

    object Ok : TestResult()

    object NeedsControl : TestResult()

    class NeedsDoctor(val specialities: List<String>) : TestResult()
}
