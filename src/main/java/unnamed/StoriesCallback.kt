package unnamed

/**
 * Common type of a story page's touch callbacks; StoriesTouchListener forwards each gesture only to
 * the callback interfaces the object also implements.
 */
interface StoriesCallback
