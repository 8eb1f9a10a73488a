/*
 * Contract giving separate access to the doctors list and doctors details.
 */
package unnamed

interface DoctorsDataProvider {

	fun getDoctorsList(): LCBXa1iTqN
	fun getDoctorsDetails(): nut1GbDakuNnjtplf
}
