/*
 * Builds an EhrBadgeDependencies from four dependencies captured at construction. As a
 * one-argument Lambda that also implements ValueFunction over OrderedParams, it can be passed
 * wherever either function type is expected.
 */
package ru.syrivel.lk.hearingtest.hearingtestsounds.di

import kotlin.jvm.internal.Lambda

import unnamed.EhrBadgeDependencies
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.AppointmentSourceProvider
import unnamed.SessionService
import unnamed.TestCountLoader
import unnamed.ValueFunction

/** Factory that passes the captured dependencies straight to the created instance. */
internal class HearingTestSoundsModuleProvideViewModel1(private val sessionService: SessionService, private val testCountLoader: TestCountLoader, private val appointmentSourceProvider: AppointmentSourceProvider, private val pagedInfectionsProvider: PagedInfectionsProvider) : Lambda<EhrBadgeDependencies>(1), ValueFunction<OrderedParams, EhrBadgeDependencies> {
    /**
     * The OrderedParams argument is ignored, so each call returns a new EhrBadgeDependencies that
     * holds the same four captured objects.
     */
    override fun invoke(it: OrderedParams): EhrBadgeDependencies = EhrBadgeDependencies(
        sessionService,
        testCountLoader,
        appointmentSourceProvider,
        pagedInfectionsProvider
    )
}
