package unnamed

internal class EhrEmailResolver(val ehrSource: EhrProvider) {

    /**
     * Null when there is no EHR model or it has no email.
     */
    fun getEmail(): String? = ehrSource.getEhrModel()?.run { email }
}
