package unnamed

/**
 * model is nullable; the wrapper holds nothing else.
 */
class ModelWrapper3(val model : ApiUrlBuilder?)
