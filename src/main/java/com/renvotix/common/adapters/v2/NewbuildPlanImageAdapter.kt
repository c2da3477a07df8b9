/*
 * Image pager adapter for new-building plans that reuses the common realty image adapter but
 * supplies a plan-specific no-photo drawable.
 */
package com.renvotix.common.adapters.v2

import com.renvotix.common.R

class NewbuildPlanImageAdapter(list: List<String>,
                               click: NewbuildPlanImageClick) : CommonRealtyImageAdapter(list, click) {

    override val drawableResourceNoPhoto: Int
        get() = R.drawable.dom_no_photo_newbuild_plan

}
