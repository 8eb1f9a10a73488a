/*
 * Adds no members of its own and only gives ResultCallback5 a separate type.
 */
package unnamed

interface DepartmentMapMarker : ResultCallback5
