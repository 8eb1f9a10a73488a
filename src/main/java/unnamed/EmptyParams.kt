/*
 * An ApiResponse2 subtype that adds no fields of its own.
 */
package unnamed

class EmptyParams : ApiResponse2() {

}
