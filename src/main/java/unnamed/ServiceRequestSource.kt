/*
 * Declares two requests that take password strings, each answered by a Single of Any.
 */
package unnamed

import unnamed.Single

interface ServiceRequestSource {

  fun fetchRequest(
    id: Int,
    oldPassword: String,
    newPassword: String
  ): Single<Any>

  fun fetchPage(newPassword: String, username: String): Single<Any>
}
