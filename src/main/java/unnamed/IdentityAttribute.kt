/*
 * Sealed family of key/value identity attributes in which each subclass fixes the key, the value,
 * or both. For example, AuthorizationStatusAttribute(false) yields key authorization_status with
 * value unknown, and EhrIdAttribute always yields EHR_ID with no_ehr.
 */
package unnamed

sealed class IdentityAttribute<T>(val key: String, val value: T) {
	class EhrIdAttribute(
    ) : IdentityAttribute<String>("EHR_ID", "no_ehr")

	class AuthorizationStatusAttribute(login: Boolean) :
		IdentityAttribute<String>("authorization_status", if (login) "authorized" else "unknown")

	class NumberAttribute(number: Number, key: String) : IdentityAttribute<Number>(key, number)
	class GrantedAttribute(key: String, value: Boolean) :
		IdentityAttribute<String>(key, if (value) "granted" else "not_granted")

	class RegisteredViaAppAttribute(value: Boolean) :
		IdentityAttribute<String>("registered_via_app", if (value) "via app" else "unknown")
}
