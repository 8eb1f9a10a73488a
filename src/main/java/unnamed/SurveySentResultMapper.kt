/*
 * Maps an Optional to a Single of SurveySentResult: a present value is cast and wrapped, and an
 * absent one goes to unimplementedError.
 */
package unnamed

object SurveySentResultMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<Optional<*>, Single<SurveySentResult>> {

    @JvmStatic
    fun Single<*>.zipWith(other: Single<*>) =
        Single.aum4cuEdsXhUXrukbQHtp3(
            this,
            other,
            mzs0wBAlRIuVqMPAM8K9WxyN6.aum4cuEdsXhUXrukbQHtp3,
        )

    @JvmStatic
    fun setCustomView(dialog: vxZhxcx3MABHI, viewRes: Int?) {
        rGlwjmDkHnj64S4R9G0Q2fSV.zProvqpaUMaefPSeh("customView", null, viewRes)
        // Turns off vertical padding for the custom view in the dialog's string-keyed map before
        // the content layout receives viewRes.
        dialog.S8XFiHFE1Or1VbnW8l33sE6MOIX8.put("md.custom_view_no_vertical_padding", false)
        dialog.YGrmlw8EP2RkMqduGsSae.`getContentLayout$core_release`().iWxGtQnFK3Ejj4XQu0(viewRes, null, false)
    }

    /**
     * A present value that is not a SurveySentResult throws ClassCastException at the cast.
     */
    override fun apply(optional: Optional<*>): Single<SurveySentResult> {
        return if (optional.hasValue()) Single.EfcVhBKTa1o48OMCgwn4(
            optional.value as SurveySentResult,
        )
        else unimplementedError("Optional value is null")
    }
}
