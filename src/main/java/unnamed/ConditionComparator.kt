package unnamed

/**
 * Base of the comparators a survey condition applies: equality checks on any answer, and order
 * checks on numeric answers.
 */
interface ConditionComparator
