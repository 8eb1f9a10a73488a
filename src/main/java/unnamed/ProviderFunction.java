/*
 * An Rx Function that ignores its input's value and returns whatever adapters.get yields.
 */
package unnamed;

public final class ProviderFunction implements io.reactivex.functions.Function {
	public final PreferenceAdapters adapters;

	public ProviderFunction(PreferenceAdapters adapters) {
		this.adapters = adapters;
	}

	@Override
	public final Object apply(Object input) throws Exception {
		// The cast still runs, so a non-String input throws ClassCastException.
		String key = (String)input;
		return this.adapters.get();
	}
}
