/*
 * Subclass of ApiResponse2 that adds no members of its own.
 */
package unnamed

class SurveyModel : ApiResponse2()
