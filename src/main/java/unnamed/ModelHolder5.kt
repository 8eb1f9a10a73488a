/*
 * Holds a SearchStateProvider, exposed through the model property.
 */
package unnamed

class ModelHolder5 (val model: SearchStateProvider)
