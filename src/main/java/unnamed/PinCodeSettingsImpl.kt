/*
 * Backs ExpandableFormView with four SettingsStore preferences. Each one is read and written
 * through its value and streamed through observe(). Visibility maps to fingerprint_enabled, count
 * and position to the entrance count, enabled to the setup-suggested flag, and description,
 * message and title to the stored PIN code.
 */
package unnamed

import io.reactivex.Observable

class PinCodeSettingsImpl(preferencesAdapter: SettingsStore) : ExpandableFormView {
    val pinCodeEntranceCount = preferencesAdapter.getInt("pin_code_entrance_count")
    val pinCode = preferencesAdapter.getString("pin_code")
    /**
     * Both boolean preferences default to false when unset, while the int and string ones are read
     * without an explicit default.
     */
    val fingerprintEnabled = preferencesAdapter.getBoolean("fingerprint_enabled", false)
    val pinCodeSetupSuggested =
        preferencesAdapter.getBoolean("pin_code_setup_was_suggested", false)

    override fun isLoading(): Boolean = fingerprintEnabled.value

    override fun setVisible(visible: Boolean) {
        fingerprintEnabled.value = visible
    }

    override fun getCount(): Int = pinCodeEntranceCount.value

    override fun setPosition(position: Int) {
        pinCodeEntranceCount.value = position
    }

    override fun isEnabled(): Boolean = pinCodeSetupSuggested.value

    override fun setEnabled(isEnabled: Boolean) {
        pinCodeSetupSuggested.value = isEnabled
    }

    override fun getDescription(): String = pinCode.value

    override fun setMessage(message: String) {
        pinCode.value = message
    }

    override fun observeEnabled(): Observable<Boolean> {
        return pinCodeSetupSuggested.observe()
    }

    override fun observeCount(): Observable<Int> {
        return pinCodeEntranceCount.observe()
    }

    override fun observeVisible(): Observable<Boolean> {
        return fingerprintEnabled.observe()
    }

    override fun getTitle(): Observable<String> {
        return pinCode.observe()
    }
}
