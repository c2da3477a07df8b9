/*
 * Bundles seven nullable fields into one immutable request, with a nested Builder that lets
 * callers set any subset of them before building the instance.
 */
package com.renvotix.dom.newbuild_realty_v2.model.newbuildplans

data class UniqRequest(
    val webUserId: String?,
    val newbuildId: Int?,
    val pageUrl: String?,
    val userName: String?,
    val userPhone: String?,
    val dateOfView: String?,
    val comment: String?
) {
    /**
     * Each setter stores its argument and returns this same Builder through apply, so calls chain;
     * any field never set stays null.
     */
    class Builder{
        private var webUserId: String? = null
        private var newbuildId: Int? = null
        private var pageUrl: String? = null
        private var userName: String? = null
        private var userPhone: String? = null
        private var dateOfView: String? = null
        private var comment: String? = null

        fun setWebUserId(webUserId: String?) = apply { this.webUserId = webUserId }
        fun setNewbuildId(newbuildId: Int?) = apply { this.newbuildId = newbuildId }
        fun setPageUrl(pageUrl: String?) = apply { this.pageUrl = pageUrl }
        fun setUserName(userName: String?) = apply { this.userName = userName }
        fun setUserPhone(userPhone: String?) = apply { this.userPhone = userPhone }
        fun setDateOfView(dateOfView: String?) = apply { this.dateOfView = dateOfView }
        fun setComment(comment: String?) = apply { this.comment = comment }

        /**
         * Fields are passed by position in constructor order, so reordering either list would
         * silently swap same-typed String values.
         */
        fun build() = UniqRequest(webUserId,newbuildId,pageUrl,userName,userPhone,dateOfView,comment)
    }
}
