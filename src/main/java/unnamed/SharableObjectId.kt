package unnamed

/** Id of a shared or downloaded object: callers pass the object's id as its string form. */
typealias SharableObjectId = String
