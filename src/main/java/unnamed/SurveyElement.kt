package unnamed

/**
 * A stored flag for one element key, as DispatchingCallback.apply (case 5) reads it: the map it builds
 * holds the negation of value for each key that has an entity.
 */
class SurveyElement(@JvmField val key: String, @JvmField val value: Boolean)
