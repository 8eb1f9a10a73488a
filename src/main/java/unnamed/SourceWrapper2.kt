/*
 * Wrapper holding the vaccinations repository it is built around.
 */
package unnamed

class SourceWrapper2(val source: VaccinationsRepository)
