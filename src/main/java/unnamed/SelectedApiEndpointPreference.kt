/*
 * Adapts a string preference to SearchView. query and setQuery read and write the same
 * "selected_api_endpoint" value, and suggestions observes its changes.
 */
package unnamed

import io.reactivex.Observable

/**
 * Keeps the selected API endpoint in preferences.
 */
class SelectedApiEndpointPreference(preferencesAdapter: SettingsStore) : SearchView {
	val endpoint: CustomSharedPreferenceProperty<String> = preferencesAdapter.getString("selected_api_endpoint")
	override val query: String
		get() = endpoint.value

	override val suggestions: Observable<String>
		get() = endpoint.observe()

	override fun setQuery(query: String) {
		endpoint.value = query
	}
}
