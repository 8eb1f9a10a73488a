/*
 * One comment; every field except date may be null.
 */
package unnamed

class CommentItem(val patientName: String?, val rating: Int?, val comment: String?, val date: String)
