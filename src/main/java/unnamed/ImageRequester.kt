package unnamed

/**
 * Module object that the providers receive; they only check it for null before building their value.
 */
class ImageRequester
