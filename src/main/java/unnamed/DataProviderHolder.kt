/*
 * Wraps a DefaultDataProvider, exposing it only through the DataProvider type.
 */
package unnamed

internal class DataProviderHolder(value: DefaultDataProvider) {
    val value: DataProvider = value
}
