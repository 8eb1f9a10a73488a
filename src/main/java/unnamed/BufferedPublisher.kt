package unnamed

/**
 * The event bus that the FormatHelper module provides (SwitchProvider2 kind 0); callers only
 * create it and pass it on.
 */
class BufferedPublisher
