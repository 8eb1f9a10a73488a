/*
 * Holds a CheckupRepository instance and exposes it through the api property.
 */
package unnamed

class ApiHolder2(val api: CheckupRepository)
