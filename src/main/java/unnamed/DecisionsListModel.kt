package unnamed

/**
 * A page of the decisions list as the response mappers deliver it; SharedHelpers and
 * ColorSpaceUtils unwrap it from the mapper's Optional.
 */
class DecisionsListModel
