/*
 * Stores the latest postcovid test result in SettingsStore as a status string plus a set of
 * specialities, and reads it back. add writes both preferences for every result, so a speciality
 * set is kept only with a NeedsDoctor entry. clear resets both, and poll maps the string back to a
 * result.
 */
package ru.syrivel.lk.data.postcovid.gateways

import unnamed.PostcovidGateway
import unnamed.SettingsStore
import unnamed.PostcovidResult as TestResult

internal class PostcovidGatewayImpl(
    private val preferences: SettingsStore,
) : PostcovidGateway {

    /**
     * Both preferences are created lazily on first use, so SettingsStore is only asked for them
     * when add, clear or poll runs.
     */
    private val testResultPreference by lazy {
        preferences.getString(key = "postcovid_test_result")
    }
    private val specialitiesPreference by lazy {
        preferences.getStringSet(key = "postcovid_test_result_specialities", emptySet())
    }

    override fun add(result: TestResult) {
        when (result) {
            is TestResult.Ok -> {
                testResultPreference.value = "ok"
                specialitiesPreference.value = emptySet()
            }

            is TestResult.NeedsControl -> {
                testResultPreference.value = "need_control"
                specialitiesPreference.value = emptySet()
            }

            is TestResult.NeedsDoctor -> {
                testResultPreference.value = "need_doctor"
                // The specialities become a set, so duplicates are dropped, and list order may
                // differ when poll reads them back.
                specialitiesPreference.value = result.specialities.toSet()
            }
        }
    }

    override fun clear() {
        // An empty string matches no branch in poll, which then returns null.
        testResultPreference.value = ""
        specialitiesPreference.value = emptySet()
    }

    /**
     * Any unknown or empty stored value gives null; for example, after clear, poll yields null
     * until add is called again.
     */
    override fun poll(): TestResult? {
        return when (testResultPreference.value) {
            "need_control" -> TestResult.NeedsControl
            "need_doctor" -> TestResult.NeedsDoctor(specialities = specialitiesPreference.value.toList())
            "ok" -> TestResult.Ok
            else -> null
        }
    }
}
