/*
 * Declares three Retrofit GET calls on the same schedule/services path. Each returns an RxJava
 * Single of the raw Response with a ServiceListResponse body, and they differ only in which query
 * parameters they send.
 */
package ru.syrivel.lk.data.schedule.api.services;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;

import unnamed.ServiceListResponse;

public interface MedicalServiceApiService {

    /**
     * Pages with page and limit, filtered by doctorType and mode. Retrofit leaves a null
     * doctorType or mode out of the URL.
     */
    @GET("schedule/services")
    Single<Response<ServiceListResponse>> getMedicalServiceTypes(
            @Query("page") int currentPage,
            @Query("limit") int itemsPerPage,
            @Query("doctorType") String doctorType,
            @Query("mode") AppointmentCategoryTypeModel mode);

    /**
     * Same as the paged listing plus a search parameter.
     */
    @GET("schedule/services")
    Single<Response<ServiceListResponse>> searchForMedicalServiceTypes(
            @Query("page") int currentPage,
            @Query("search") String query,
            @Query("doctorType") String doctorType,
            @Query("limit") int itemsPerPage,
            @Query("mode") AppointmentCategoryTypeModel mode);

    /**
     * Sends no page or search, only limit, mode and doctorId. A null doctorId is omitted.
     */
    @GET("schedule/services")
    Single<Response<ServiceListResponse>> getMedicalServiceTypesForDoctor(
            @Query("limit") int itemsPerPage,
            @Query("mode") AppointmentCategoryTypeModel mode,
            @Query("doctorId") Long doctorId);

}
