package unnamed

/**
 * Wraps one FileDownloader2 and has no behaviour of its own.
 */
class ItemHolder5(val value: FileDownloader2)
