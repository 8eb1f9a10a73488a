package ru.syrivel.lk.data.examinations.api.services

import unnamed.DocumentListResponse
import unnamed.Examination
import unnamed.ExaminationShortInfo
import unnamed.WeZ5mopglODCZO91eX
import unnamed.X3z8o5VDueAYbrZ6ky6dHU
import unnamed.gApEyqdVVTgQmRfAsSw
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.jlYL78LnPlYibgAXLgnx7sWB7C
import unnamed.nHxWFcF2wuJICiUn
import unnamed.pAZRL5zqwz31OZHsnmPSijFP

interface ExaminationsApiService {

    /**
     * fieldName and direction are passed as raw strings and are not checked here. page counts
     * pages, not items.
     */
    @jlYL78LnPlYibgAXLgnx7sWB7C("exam")
    fun getExaminations(@WeZ5mopglODCZO91eX("ehrId") ehrId: Long,
                        @WeZ5mopglODCZO91eX("page") page: Int,
                        @WeZ5mopglODCZO91eX("fieldName") fieldName: String,
                        @WeZ5mopglODCZO91eX("limit") limit: Int,
                        @WeZ5mopglODCZO91eX("direction") direction: String): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<DocumentListResponse>>

    @jlYL78LnPlYibgAXLgnx7sWB7C("exam/{id}")
    fun getExamination(@pAZRL5zqwz31OZHsnmPSijFP("id") id: String): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<Examination>>

    /**
     * Shares the "exam" path with getExaminations; the query parameters differ: search replaces
     * the fieldName/direction sort pair.
     */
    @jlYL78LnPlYibgAXLgnx7sWB7C("exam")
    fun searchForExaminations(@WeZ5mopglODCZO91eX("ehrId") ehrId: Long,
                              @WeZ5mopglODCZO91eX("page") page: Int,
                              @WeZ5mopglODCZO91eX("search") search: String,
                              @WeZ5mopglODCZO91eX("limit") limit: Int): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<DocumentListResponse>>

    /**
     * Same path as getExamination, but the response is read as ExaminationShortInfo, so both types
     * must match what this one endpoint returns.
     */
    @jlYL78LnPlYibgAXLgnx7sWB7C("exam/{examinationId}")
    fun getShortInfo(@pAZRL5zqwz31OZHsnmPSijFP("examinationId") examinationId: String): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<ExaminationShortInfo>>

    /**
     * Unlike getShortInfo on the bare path, this reads the "file" sub-path and carries an extra
     * annotation.
     */
    @nHxWFcF2wuJICiUn
    @jlYL78LnPlYibgAXLgnx7sWB7C("exam/{examinationId}/file")
    fun downloadExaminationPdf(@pAZRL5zqwz31OZHsnmPSijFP("examinationId") examinationId: String): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<gApEyqdVVTgQmRfAsSw>>
}
