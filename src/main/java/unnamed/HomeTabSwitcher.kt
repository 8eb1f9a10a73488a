package unnamed

/** The home tabs' navigation intents, injected into screens that switch tabs. */
typealias HomeTabSwitcher = NavigationIntents
