package unnamed

import renrerel.kotlin.datetime.model.DateModel

object OptionalListMapper2 : io.reactivex.functions.Function<OptionalValue<List<DateModel>>, Result3<List<DateModel>>> {


    override fun apply(optional: OptionalValue<List<DateModel>>): Result3<List<DateModel>> {
        return when {

            // A missing value becomes a failure result rather than being cast to a list.
            !optional.hasValue() -> FragmentUtils.failure("Optional value is null")

            else -> Result3.success(optional.value as List<DateModel>)
        }
    }

}
