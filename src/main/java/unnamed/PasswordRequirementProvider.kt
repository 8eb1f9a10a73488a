/*
 * Abstract source of a PasswordRequirement, which each subclass must supply.
 */
package unnamed

abstract class PasswordRequirementProvider {

    abstract fun getPasswordRequirement(): PasswordRequirement
}
