package unnamed

/**
 * The listener type MultipleEhrsDialogHelper.onScroll takes; nothing calls a member of it.
 */
interface ScrollListener
