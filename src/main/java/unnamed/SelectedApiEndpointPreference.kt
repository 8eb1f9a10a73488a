package unnamed

/**
 * Keeps the selected API endpoint in preferences.
 */
class SelectedApiEndpointPreference(preferencesAdapter: SettingsStore) : SearchView {
	/**
	 * The three SearchView members all read and write this one stored string.
	 */
	val endpoint: MutableValue<String> = preferencesAdapter.stringPreference("selected_api_endpoint")
	override fun getQuery(): String {
		return endpoint.value
	}

	override fun getSuggestions(): Observable2<String> {
		return endpoint.observe()
	}

	override fun setQuery(value: String) {
		endpoint.value = value
	}
}
