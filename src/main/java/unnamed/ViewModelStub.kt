/*
 * An empty subclass of ApiResponse2 that adds no members or behaviour.
 */
package unnamed

class ViewModelStub: ApiResponse2() {

}
