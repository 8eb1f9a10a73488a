/*
 * Holds the diagnosis state in a state holder that starts Idle; setState pushes through its relay,
 * getState exposes read-only updates, and isEmpty means the state equals Idle.
 */
package unnamed

import io.reactivex.Observable

class DiagnosisStateStore {
    @JvmField
    val stateSubject = StateHolder<DiagnosisState>(DiagnosisState.Idle)

    fun setState(state: DiagnosisState) {
        stateSubject.relay.accept(state)
    }

    fun clear() {
        setState(DiagnosisState.Idle)
    }

    fun getState(): Observable<DiagnosisState> = stateSubject.readOnly

    fun isEmpty(): Boolean = stateSubject.value == DiagnosisState.Idle
}
