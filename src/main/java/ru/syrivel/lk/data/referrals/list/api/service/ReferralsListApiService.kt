package ru.syrivel.lk.data.referrals.list.api.service

import unnamed.ApiResponse
import unnamed.ListResponse
import unnamed.WeZ5mopglODCZO91eX
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.jlYL78LnPlYibgAXLgnx7sWB7C

interface ReferralsListApiService {

  /**
   * status is a List<String>, so one request can ask for several statuses. page and limit select
   * the slice, and sortDirection is an unchecked String.
   */
  @jlYL78LnPlYibgAXLgnx7sWB7C("referrals/groups")
  fun allReferrals(
      @WeZ5mopglODCZO91eX("ehrId") ehrId: Long,
      @WeZ5mopglODCZO91eX("status") referralStatus: List<String>,
      @WeZ5mopglODCZO91eX("page") page: Int,
      @WeZ5mopglODCZO91eX("limit") limit: Int,
      @WeZ5mopglODCZO91eX("direction") sortDirection: String
  ): iA4t2Z7TUmuzB5bMdIVM7HRGgA<ApiResponse<ListResponse>>
}
