/*
 * Returns the main EHR model's email, or null when no model exists.
 */
package unnamed

class GetMainEhrEmailUseCase(val ehrSource: GetMainEhrUseCase) {

    fun getEmail(): String? = ehrSource.getEhrModel()?.run { email }
}
