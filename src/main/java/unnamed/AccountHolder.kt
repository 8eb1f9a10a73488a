/*
 * Holds one VaccinationsRepository in a read-only property, with no other behaviour.
 */
package unnamed

class AccountHolder(val account: VaccinationsRepository)
