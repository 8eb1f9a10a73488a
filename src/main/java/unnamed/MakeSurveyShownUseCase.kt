/*
 * Holds the given DetailsRepository in a public field.
 */
package unnamed

class MakeSurveyShownUseCase(@JvmField val detailsRepository: DetailsRepository)
