/*
 * Declares an abstract survey item type that adds no members to SurveyItemBase.
 */
package unnamed

abstract class BaseSurveyItem : SurveyItemBase()
