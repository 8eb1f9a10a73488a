package ru.syrivel.lk.data.schedule.api.services;

import retrofit2.Response;

import unnamed.GetEndpoint;
import unnamed.MedicalServiceType;
import unnamed.QueryParameter;
import unnamed.ResultWrapper;
import unnamed.ServiceMode;

/**
 * All three calls hit schedule/services and differ only in which query parameters they send.
 */
public interface MedicalServiceApiService {

    @GetEndpoint("schedule/services")
    ResultWrapper<Response<MedicalServiceType>> getMedicalServiceTypes(
            @QueryParameter("page") int currentPage,
            @QueryParameter("limit") int itemsPerPage,
            @QueryParameter("doctorType") String doctorType,
            @QueryParameter("mode") ServiceMode mode);

    /**
     * Adds a search parameter on top of the plain listing's paging, doctorType and mode.
     */
    @GetEndpoint("schedule/services")
    ResultWrapper<Response<MedicalServiceType>> searchForMedicalServiceTypes(
            @QueryParameter("page") int currentPage,
            @QueryParameter("search") String query,
            @QueryParameter("doctorType") String doctorType,
            @QueryParameter("limit") int itemsPerPage,
            @QueryParameter("mode") ServiceMode mode);

    /**
     * Sends no page parameter, unlike the other two calls, and filters by doctorId instead of
     * doctorType.
     */
    @GetEndpoint("schedule/services")
    ResultWrapper<Response<MedicalServiceType>> getMedicalServiceTypesForDoctor(
            @QueryParameter("limit") int itemsPerPage,
            @QueryParameter("mode") ServiceMode mode,
            @QueryParameter("doctorId") Long doctorId);

}
