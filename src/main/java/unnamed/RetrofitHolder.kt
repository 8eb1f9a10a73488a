package unnamed

/**
 * Module object that the data providers receive; they only check it for null before building their value.
 */
class RetrofitHolder
