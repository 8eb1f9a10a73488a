/*
 * Declares an empty class with no members, so nothing in it runs.
 */
package unnamed

class ProblemReportMapperTest2
