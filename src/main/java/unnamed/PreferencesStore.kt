package unnamed

// The settings store is named PreferencesStore by the providers and preferences that receive it
// (DebugOnboardingFlags takes the same value as SettingsStore).
typealias PreferencesStore = SettingsStore
