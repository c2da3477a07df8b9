/*
 * Feeds a phone field into the search parameters. When the base watcher reports a number, it is
 * sent under the model's value key, and an empty field sends "0" instead.
 */
package com.renvotix.dom.search_form_v2.presentation.view

import com.google.android.material.textfield.TextInputEditText
import com.renvotix.common.util.TenDigitPhoneNumberTextWatcher
import com.renvotix.dom.search_form_v2.model.SearchModel

class PhoneNumberInputWatcher(
    private val fragment: SearchFormFragment,
    private val searchModel: SearchModel,
    text: TextInputEditText
): TenDigitPhoneNumberTextWatcher(text) {
    override fun phoneNumberReady(phoneNumber: String?) {
        fragment.addOrRemoveSearchParams(Pair(searchModel.value ?: "", phoneNumber.orEmpty()))
    }

    override fun phoneNumberEmpty() {
        // addOrRemoveSearchParams treats "0" as removal, so clearing the field drops the
        // parameter.
        fragment.addOrRemoveSearchParams(Pair(searchModel.value ?: "", "0"))
    }
}
