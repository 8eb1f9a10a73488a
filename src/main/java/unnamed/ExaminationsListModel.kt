package unnamed

/**
 * One page of the examinations list, as the sorted examinations request yields it; no member of it
 * is called yet.
 */
class ExaminationsListModel
