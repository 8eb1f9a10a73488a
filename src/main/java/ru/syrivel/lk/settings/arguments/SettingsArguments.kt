/*
 * Parcelable navigation arguments for the settings screen, with an optional back-navigation intent
 * that defaults to null.
 */
package ru.syrivel.lk.settings.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syrivel.lk.navigation.BackNavigationIntent

@Parcelize
class SettingsArguments(
    val intent: BackNavigationIntent? = null,
) : Parcelable
