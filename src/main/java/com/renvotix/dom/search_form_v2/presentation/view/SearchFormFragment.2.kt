package com.renvotix.dom.search_form_v2.presentation.view

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.SharedPreferences
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.common.interfaces.search_form.SearchFormActivityMediator
import com.renvotix.common.interfaces.search_form.SearchFormFragmentMediator
import com.renvotix.common.interfaces.search_form.SearchHistoryHandler
import com.renvotix.common.socket.SocketClient
import com.renvotix.common.util.NumberTextWatcherForThousand
import com.renvotix.core.LocaleProvider
import com.renvotix.core.domApi.queries.GetNewbuildsCountBySearchParamsQuery
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.CharacteristicGroup
import com.renvotix.dom.search_form_v2.model.CharacteristicItem
import com.renvotix.dom.search_form_v2.model.CurrentData
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.adapters.SearchFormAdapter
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.SubscriptionCreationHandler
import com.renvotix.dom.search_form_v2.presentation.interfaces.ViewModelHandler
import com.renvotix.resources.databinding.FragmentSearchFormV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemSelectDateBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

class SearchFormFragment : Fragment(), ViewModelHandler, SearchFormHandler, SubscriptionCreationHandler,
    SearchFormFragmentMediator {

    private enum class FlowState {
        HIDE_LOADING,
        REQUEST
    }

    companion object {
        fun newInstance(): SearchFormFragment = SearchFormFragment()
    }

    private var newbuildSearchView: SearchView? = null
    private var citySearchView: SearchView? = null
    /**
     * Read once when the fragment is constructed. A later language change does not update this
     * instance.
     */
    private val langId = LocaleProvider.getLangId()
    private var searchString: String = ""
    private var isNewbuilding = false
    private var districtSearchModel: SearchModel? = null

    private lateinit var sharedPrefDomSearch: SharedPreferences
    private var sharedPrefDefault: SharedPreferences? = null
    private val gson: Gson = SocketClient.gson

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must be assigned before viewModel is first read. Otherwise the lateinit
     * access throws.
     */
    private val viewModel: ViewModel by viewModels { viewModelFactory }

    private var binding: FragmentSearchFormV2Binding? = null
    private var dateBinding: SearchFormV2ItemSelectDateBinding? = null

    private var expandAdditionalCharacteristics = false
    private var sortingChangedReceiver: BroadcastReceiver? = null

    private var cityId = 0
    private var stateId = 0

    private val dateFormat = SimpleDateFormat("dd.MM.yy")
    private val searchParamsDateFormat = SimpleDateFormat("yyyy-MM-dd")

    private var cityOnSuggestionListener: SearchView.OnSuggestionListener? = null
    private var cityOnQueryTextListener: SearchView.OnQueryTextListener? = null
    private var citySuggestionsAdapter: SimpleCursorAdapter? = null

    private var newbuildOnSuggestionListener: SearchView.OnSuggestionListener? = null
    private var newbuildOnQueryTextListener: SearchView.OnQueryTextListener? = null
    private var newbuildsSuggestionsAdapter: SimpleCursorAdapter? = null

    private var connectionDetector: ConnectionDetector? = null

    private var searchByIdEditText: EditText? = null
    private var searchFormActivityMediator: SearchFormActivityMediator? = null
    private var searchHistoryHandler: SearchHistoryHandler? = null

    private lateinit var searchFormAdapter: SearchFormAdapter

    private var currentData: CurrentData? = null

    private val searchStringBuilder = StringBuilder()
    private val characteristicValuesBuilder = StringBuilder()
    private val characteristicSearchParams = HashMap<String, String>()
    private val mainSearchParams = HashMap<String, String>()
    private val mainSearchParamsNewbuilding = HashMap<String, String>()
    private val searchFlow = MutableSharedFlow<FlowState>()
    private val newbuildingCountBuilder = GetNewbuildsCountBySearchParamsQuery.builder()

    private var advertsCount = 0

    private var selectRealtyTypeResultLauncher: ActivityResultLauncher<Intent>? = null
    private var selectCityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var selectSortResultLauncher: ActivityResultLauncher<Intent>? = null
    private var selectGeoResultLauncher: ActivityResultLauncher<Intent>? = null

    private var searchModel: SearchModel? = null
    private var searchModelNewbuildsInput: SearchModel? = null

    private var selectedDistricts: List<LocalityItem>? = null
    private var selectedMetros: List<MetroStation>? = null
    private var selectedComplexes: List<ResidentialComplex>? = null
    private var selectedStreets: List<Street>? = null

    private var selectedSortType : SearchFormItemSort? = null

    /**
     * Returns the non-price characteristics keyed by characteristicId as a string. Price values
     * are written into realtyPriceData, which the caller passes in and this method changes in
     * place.
     */
    private fun collectCharacteristicForHistory(
        mainParams: ArrayList<SearchModel>,
        secondaryParams: ArrayList<CharacteristicGroup>,
        realtyPriceData: JSONObject
    ): JSONObject {
        val additionalCharacteristicsData = JSONObject()

        // Stores the "from"/"to" range of a characteristic under its id, if at least one bound is filled
        fun rangedCharacteristicForHistory(item: CharacteristicItem) {
            // Blank bounds count as unset. An item with neither bound filled adds nothing, not
            // even an empty object.
            val rangeData = JSONObject()
            var hasRange = false
            val userValueFrom = item.userValueFrom
            if (!userValueFrom.isNullOrBlank()) {
                rangeData.put("additional_characteristic_from", userValueFrom)
                hasRange = true
            }
            val userValueTo = item.userValueTo
            if (!userValueTo.isNullOrBlank()) {
                rangeData.put("additional_characteristic_to", userValueTo)
                hasRange = true
            }
            if (hasRange) {
                // Locale.ROOT keeps lowercasing the same on every device locale. A null label
                // removes the key, because org.json drops a name put with a null value.
                rangeData.put("additional_characteristic_label", item.label?.lowercase(Locale.ROOT))
                // The key is the id as text, so a later item with the same characteristicId
                // replaces the earlier entry.
                additionalCharacteristicsData.put(item.characteristicId.toString(), rangeData)
            }
        }

        fun mainParamForHistory(item: CharacteristicItem) {
            // Price characteristics go into the separate price data instead of the characteristics object
            if (item.characteristicId == 234 || item.characteristicId == 235 || item.characteristicId == 237) {
                // Only a null or empty label falls back to the string resource. A blank label is
                // kept as it is.
                val label = if (item.label.isNullOrEmpty()) {
                    getString(R.string.msg_search_form_price)
                } else {
                    item.label
                }
                // The label and currency sign are written for every price item, even one with no
                // bounds. If several price ids appear, later items overwrite these keys, and a
                // bound is replaced only when the later item supplies a parseable one.
                realtyPriceData.put("price_label", label)
                realtyPriceData.put(
                    "currency_sign",
                    sharedPrefDomSearch.getString("currency_sign", "")
                )
                // Spaces are stripped before parsing so grouped input such as "1 500 000" parses
                // as 1500000 and is reformatted. Input that still fails toLongOrNull (decimals,
                // other characters, values beyond Long) leaves price_from unset.
                item.userValueFrom?.let { priceFrom ->
                    val value = priceFrom.replace(" ", "")
                    value.toLongOrNull()?.let { price ->
                        realtyPriceData.put("price_from", NumberTextWatcherForThousand.getDecimalFormattedString(price))
                    }
                }
                item.userValueTo?.let { priceTo ->
                    val value = priceTo.replace(" ", "")
                    value.toLongOrNull()?.let { price ->
                        realtyPriceData.put("price_to", NumberTextWatcherForThousand.getDecimalFormattedString(price))
                    }
                }
            } else {
                rangedCharacteristicForHistory(item)
            }
        }


        // Only main groups with items are read, and only items whose itemViewType is 1. The
        // non-null check in the filter is what makes the later items!! hold.
        mainParams.filter { item ->
            !item.items.isNullOrEmpty()
        }.forEach { item ->
            item.items!!.filter { it.itemViewType == 1 }.forEach { additionalItem ->
                mainParamForHistory(item = additionalItem)
            }
        }

        // Secondary items never take the price branch, so a price id here is stored as a plain
        // range. Groups with null items are skipped.
        secondaryParams.forEach { item ->
            item.items?.filter { it.itemViewType == 1 }?.forEach { additionalItem ->
                rangedCharacteristicForHistory(item = additionalItem)
            }
        }

        return additionalCharacteristicsData
    }

}
