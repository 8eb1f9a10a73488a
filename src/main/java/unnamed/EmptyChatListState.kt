/*
 * Model with no fields of its own beyond BaseModel; only its type carries meaning.
 */
package unnamed

class EmptyChatListState : BaseModel()
