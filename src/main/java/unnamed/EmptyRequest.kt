/*
 * A subclass of ApiResponse2 with an empty body, so it carries only inherited members.
 */
package unnamed

class EmptyRequest : ApiResponse2() {

}
