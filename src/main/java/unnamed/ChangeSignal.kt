package unnamed

/** Posted by the EHR guard when the selected EHR switches from one known EHR to another. */
object ChangeSignal : EhrState()
