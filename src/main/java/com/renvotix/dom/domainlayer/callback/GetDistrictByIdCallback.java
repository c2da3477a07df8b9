/*
 * Single-method callback interface taking a DistrictResponse through onSuccessGetDistrict.
 */
package com.renvotix.dom.domainlayer.callback;

import com.renvotix.dom.datalayer.network.response.searchform.DistrictResponse;

public interface GetDistrictByIdCallback {

    void onSuccessGetDistrict(DistrictResponse districtResponse);
}
