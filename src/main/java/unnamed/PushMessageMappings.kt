package unnamed

/**
 * The type of PushMessageParser's pushMessagesMapper; the parser calls none of its members.
 */
class PushMessageMappings
