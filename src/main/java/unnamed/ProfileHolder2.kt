/*
 * Holds one VaccinationsRepository, exposed read-only under the name profile.
 */
package unnamed

class ProfileHolder2(val profile: VaccinationsRepository)
