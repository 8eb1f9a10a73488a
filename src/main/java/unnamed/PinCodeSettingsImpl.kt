package unnamed

/**
 * Maps the generic form-view members onto stored pin-code preferences; each property reads and
 * writes the same preference its observe method emits.
 */
class PinCodeSettingsImpl(preferencesAdapter: SettingsStore) : ExpandableFormView {
    val pinCodeEntranceCount = preferencesAdapter.mutableInt("pin_code_entrance_count")
    val pinCode = preferencesAdapter.mutableString("pin_code")
    /**
     * Both flags read as false until first written.
     */
    val fingerprintEnabled = preferencesAdapter.getBoolean("fingerprint_enabled", false)
    val pinCodeSetupSuggested =
        preferencesAdapter.getBoolean("pin_code_setup_was_suggested", false)

    override var visible: Boolean
        get() = fingerprintEnabled.value
        set(value) {
            fingerprintEnabled.value = value
        }

    /**
     * Here position is the stored pin entrance count, not a list position.
     */
    override var position: Int
        get() = pinCodeEntranceCount.value
        set(value) {
            pinCodeEntranceCount.value = value
        }

    override var isEnabled: Boolean
        get() = pinCodeSetupSuggested.value
        set(value) {
            pinCodeSetupSuggested.value = value
        }

    override var description: String
        get() = pinCode.value
        set(value) {
            pinCode.value = value
        }

    override fun observeEnabled(): Observable2<Boolean> {
        return pinCodeSetupSuggested.observe()
    }

    override fun observeCount(): Observable2<Int> {
        return pinCodeEntranceCount.observe()
    }

    override fun observeVisible(): Observable2<Boolean> {
        return fingerprintEnabled.observe()
    }

    override fun getTitle(): Observable2<String> {
        return pinCode.observe()
    }
}
