/*
 * Pairs a text label with a ChatCompletable result.
 */
package unnamed

interface LabeledResultSource {

  fun getLabel(): String

  fun getResult(): ChatCompletable
}
