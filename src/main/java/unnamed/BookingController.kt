package unnamed

/**
 * FullScreenStoriesManager takes it from its provider when a stories parent registers; no member
 * of it is called.
 */
class BookingController
