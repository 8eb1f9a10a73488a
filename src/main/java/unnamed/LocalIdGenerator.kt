package unnamed

/**
 * The chat repository's entity creator (the DI's chatMessageEntityCreator). ChatInteractor's users
 * only null-check it; the local message ids come from LocalMessageIdCounter.
 */
class LocalIdGenerator
