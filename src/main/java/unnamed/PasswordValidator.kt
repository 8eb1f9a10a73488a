/*
 * Holds only the password gateway passed in; it has no logic of its own.
 */
package unnamed

class PasswordValidator(val passwordGateway: PasswordGateway)
