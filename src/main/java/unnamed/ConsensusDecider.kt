/*
 * Fixes one decision on first use and returns that same decision on every later map call, across
 * threads. The decision is published through an atomic compare-and-set on a volatile field.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusDecider<T : Any>() : AbstractMapper() {

    abstract fun createProposal(input: Any?): DecisionState
    abstract fun onDecided(subscriber: T, decision: Any?)

    /**
     * This starts as the NO_DECISION_STATE sentinel, compared by identity, and changes at most
     * once.
     */
    @Volatile
    private var _consensus: Any = NO_DECISION_STATE

    final override fun map(upstream: Any?): Any? {
        var decision = _consensus
        //если еще не установили консенсус
        if (decision === NO_DECISION_STATE) {
            // Racing threads may each build a proposal, but only the first successful
            // compare-and-set is kept. The losers read and use the winner's value.
            val proposal = createProposal(upstream)
            decision = _consensus
            if (decision === NO_DECISION_STATE) {
                //фиксируем своё решение, если другой поток ещё не успел
                decision =
                    if (consensusUpdater.compareAndSet(this, NO_DECISION_STATE, proposal)) {
                        proposal
                    } else {
                        _consensus
                    }
            }
        }
        // This runs on every call, with whatever decision is stored, not only on the call that set
        // it.
        onDecided(upstream as T, decision)
        return decision
    }

    companion object {
        /**
         * The updater finds the field by the name "_consensus", so renaming that field makes
         * newUpdater fail when the class initializes.
         */
        @JvmField
        val consensusUpdater =
            AtomicReferenceFieldUpdater
                .newUpdater(
                    ConsensusDecider::class.java, Any::class.java, "_consensus"
                )
    }
}
