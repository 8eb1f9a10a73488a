/*
 * Response model whose nullable data holds the patient age as a string, mapped through JsonName
 * keys.
 */
package unnamed


class PatientResponse : ApiResponse2() {
    @JsonName("data") val data: PatientInfo? = null

    class PatientInfo {
        @JsonName("patientAge") var patientAge: String? = null
            private set
    }
}
