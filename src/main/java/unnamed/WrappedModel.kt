/*
 * Holds a ConfigProvider as model with no behaviour of its own.
 */
package unnamed

class WrappedModel(val model: ConfigProvider)
