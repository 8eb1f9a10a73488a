/*
 * Turns the PIN settings, fingerprint support and loyalty flag into the ordered list of settings
 * rows. It is an RxJava Function3, so it can serve as the combiner of three streams. Labels and
 * colours come from the builder's getString and resources.
 */
package unnamed

import io.reactivex.functions.Function3
import ru.avapeter.selfservice.R
import ru.syrivel.lk.settings.model.SettingsMenuCellSwitchType
import ru.syrivel.lk.settings.model.SettingsMenuCellType
import ru.syrivel.lk.settings.model.builders.SettingCellsBuilder

class SettingsCellsMapper(
    private val builder: SettingCellsBuilder
) : Function3<ViewSettings, Boolean, Boolean, List<Countable>> {
    /**
     * The list always starts with the subheader and PIN switch and always ends with About and a
     * spacer, and the flags decide the rows in between. For example, showAvatars true, fingerprint
     * false and loyalty true gives: subheader, PIN, change PIN, loyalty rules, about, divider.
     */
    override fun apply(
        pinCodeModel: ViewSettings,
        isFingerprintSupported: Boolean,
        isLoyaltyEnabled: Boolean
    ) = with(builder) {
        arrayListOf<Countable>(
            SettingsSubHeaderCell(getString(R.string.settings_subheader)),
            SettingsMenuSwitchCell(
                getString(R.string.settings_pin_code),
                pinCodeModel.showAvatars,
                !pinCodeModel.showTimestamps,
                SettingsMenuCellSwitchType.PIN_CODE
            )
        ).apply {
            // The fingerprint and change-PIN rows appear only while showAvatars is true, which is
            // the same condition that turns the PIN switch on.
            if (pinCodeModel.showAvatars) {
                if (isFingerprintSupported) {
                    add(
                        SettingsMenuSwitchCell(
                            getString(R.string.settings_use_fingerprint),
                            pinCodeModel.compactMode,
                            false,
                            SettingsMenuCellSwitchType.FINGERPRINT
                        )
                    )
                }
                add(
                    SettingsMenuCell(
                        getString(R.string.settings_change_pin_code),
                        resources.getColor(R.color.second_accent),
                        SettingsMenuCellType.CHANGE_PIN
                    )
                )
            }
            if (isLoyaltyEnabled) {
                add(
                    SettingsMenuCell(
                        getString(R.string.settings_loyalty_program_rules),
                        resources.getColor(R.color.text_header),
                        SettingsMenuCellType.LOYALTY_PROGRAM_RULES
                    )
                )
            }
            add(
                SettingsMenuCell(
                    getString(R.string.settings_about_app),
                    resources.getColor(R.color.text_header),
                    SettingsMenuCellType.ABOUT_APP
                )
            )
            add(SpaceDividerCell())
        }
    }

}
