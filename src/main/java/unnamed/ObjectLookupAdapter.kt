package unnamed

class ObjectLookupAdapter(private val repository: VaccinationsRepository) : BlockFormatter2 {

    /**
     * Passes all three arguments to the repository unchanged and in the same order.
     */
    override fun format(
        objectId: String,
        queryParam: String,
        api: Boolean
    ): Single2 = repository.load(objectId, queryParam, api)
}
