/*
 * JSON request body with comment, doctor name, patient name and phone, all non-null strings.
 */
package unnamed


class ContactRequestDto(
    @JsonField("comment") private val comment: String,
    @JsonField("doctorName") private val doctorName: String,
    @JsonField("patientName") private val patientName: String,
    @JsonField("phone") private val phone: String,
)
