package unnamed

class DiagnosisStateStore : DiagnosisStore {
    @JvmField
    val stateSubject = StateHolder<DiagnosisState>(DiagnosisState.Idle)

    override fun setState(state: DiagnosisState) {
        stateSubject.relay.accept(state)
    }

    override fun clear() {
        setState(DiagnosisState.Idle)
    }

    override fun getState(): DiagnosisStateProducer<DiagnosisState> = DiagnosisStateProducer(stateSubject.observable)

    override fun isEmpty(): Boolean = stateSubject.value == DiagnosisState.Idle
}
