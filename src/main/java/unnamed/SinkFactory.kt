package unnamed

/**
 * Module object that the view model providers receive; they only check it for null before building their value.
 */
class SinkFactory
