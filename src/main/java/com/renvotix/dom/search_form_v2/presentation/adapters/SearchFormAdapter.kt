/*
 * Shows a search form as a RecyclerView list. setData flattens a SearchFormData into one list of
 * sorting, main, divider and extra filter models, and ListAdapter diffs that list by itemId. Each
 * model's itemViewType picks a view holder, and most holders pass their binding to
 * SearchFormHandler, which fills the views and handles clicks. setCity, updateStreet,
 * updateSortType and setGeo change models that are already in the current list and redraw only the
 * matching rows. The expanded-filters flag and the selected realty type id are adapter state that
 * setData and binding read, so they must be set before the list is built or rebound.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.PluralsRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.util.extension.toPx
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.AdditionalFiltersDivider
import com.renvotix.dom.search_form_v2.model.CharacteristicGroup
import com.renvotix.dom.search_form_v2.model.City
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.model.SearchFiltersSpace
import com.renvotix.dom.search_form_v2.model.SearchFormBaseModel
import com.renvotix.dom.search_form_v2.model.SearchFormData
import com.renvotix.dom.search_form_v2.model.SearchFormSorting
import com.renvotix.dom.search_form_v2.model.SearchModel
import com.renvotix.dom.search_form_v2.model.Street
import com.renvotix.dom.search_form_v2.presentation.interfaces.SearchFormHandler
import com.renvotix.dom.search_form_v2.util.setupAdditionalFiltersButton
import com.renvotix.dom.search_form_v2.util.setupCharacteristicCroup
import com.renvotix.dom.search_form_v2.util.setupFlowRadioButtons
import com.renvotix.resources.databinding.ItemCharacteristicGroupV2Binding
import com.renvotix.resources.databinding.ItemFlowRadioContainerV2Binding
import com.renvotix.resources.databinding.ItemSelectV2Binding
import com.renvotix.resources.databinding.ItemSpaceBinding
import com.renvotix.resources.databinding.SearchFormItemEmptyBinding
import com.renvotix.resources.databinding.SearchFormItemSwitchDefaultBinding
import com.renvotix.resources.databinding.SearchFormItemSwitchStylizedV2Binding
import com.renvotix.resources.databinding.SearchFormV2ItemAdditionalFiltersBinding
import com.renvotix.resources.databinding.SearchFormV2ItemCheckboxFlowComponentsBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSelectDateBinding
import com.renvotix.resources.databinding.SearchFormV2ItemSingleTextBinding

/**
 * searchFormHandler is shared by every inner view holder, which reach it through the outer
 * instance; it does the view setup and receives the user actions.
 */
class SearchFormAdapter(
    private val searchFormHandler: SearchFormHandler
) : ListAdapter<SearchFormBaseModel, SearchFormAdapter.SearchFormAdapterViewHolder>(DiffUtilCallBack()) {

    /**
     * setData reads this flag only when it builds a list, so changing it has no visible effect
     * until setData runs again.
     */
    private var isShowAdditionalCharacteristics: Boolean = false

    /**
     * SelectViewHolder compares this id with option ids for item 15009; the empty default matches
     * no option unless an option id is itself empty.
     */
    private var selectRealtyTypeId: String = ""

    /**
     * Read once, when the adapter is constructed; getTitleMetro uses it to pick which station name
     * to show.
     */
    private val langId: Int = LocaleProvider.getLangId()

    /**
     * CharacteristicGroupViewHolder.getItemType returns these list objects themselves, not copies.
     */
    private val additionalPriceIds = mutableListOf(242, 247, 274, 251)
    private val additionalAreaIds = mutableListOf(218, 216)
    private val additionalFloorIds = mutableListOf(228, 1645, 1644)

    /**
     * viewType is the model's itemViewType from getItemViewType. Types 13, 15 and 19 inflate the
     * same checkbox-flow layout, and types 3 and 20 share the select layout; they differ only in
     * the holder that binds them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFormAdapterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            3 -> {
                val binding = ItemSelectV2Binding.inflate(layoutInflater, parent, false)
                SelectViewHolder(binding)
            }

            5 -> {
                val binding = SearchFormItemSwitchDefaultBinding.inflate(layoutInflater, parent, false)
                SwitchViewHolder(binding)
            }

            6 -> {
                val binding = SearchFormItemSwitchStylizedV2Binding.inflate(layoutInflater, parent, false)
                SwitchStylizedViewHolder(binding)
            }

            2 -> {
                val binding = ItemFlowRadioContainerV2Binding.inflate(layoutInflater, parent, false)
                RadioViewHolder(binding)
            }

            13 -> {
                val binding = SearchFormV2ItemCheckboxFlowComponentsBinding.inflate(layoutInflater, parent, false)
                RadioCheckboxViewHolder(binding)
            }

            15 -> {
                val binding = SearchFormV2ItemCheckboxFlowComponentsBinding.inflate(layoutInflater, parent, false)
                CheckboxGroupViewHolder(binding)
            }

            19 -> {
                val binding = SearchFormV2ItemCheckboxFlowComponentsBinding.inflate(layoutInflater, parent, false)
                SwitchGroupViewHolder(binding)
            }

            9 -> {
                val binding = ItemCharacteristicGroupV2Binding.inflate(layoutInflater, parent, false)
                CharacteristicGroupViewHolder(binding)
            }

            10 -> {
                val binding = SearchFormV2ItemAdditionalFiltersBinding.inflate(layoutInflater, parent, false)
                AdditionalFiltersDividerViewHolder(binding)
            }

            20 -> {
                val binding = ItemSelectV2Binding.inflate(layoutInflater, parent, false)
                SortingViewHolder(binding)
            }

            12 -> {
                val binding = SearchFormV2ItemSingleTextBinding.inflate(layoutInflater, parent, false)
                SingleTextInputViewHolder(binding)
            }

            18 -> {
                val binding = ItemSpaceBinding.inflate(layoutInflater, parent, false)
                SpaceViewHolder(binding)
            }

			14 -> {
                val binding = SearchFormV2ItemSelectDateBinding.inflate(layoutInflater, parent, false)
                DateInputViewHolder(binding)
            }

            else -> {
                // Any view type not listed above gets a row that binds nothing, so an unknown
                // model type still has a row and does not crash.
                val binding = SearchFormItemEmptyBinding.inflate(layoutInflater, parent, false)
                EmptyViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: SearchFormAdapterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    abstract inner class SearchFormAdapterViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(item: SearchFormBaseModel)

    }

    inner class SelectViewHolder(private val binding: ItemSelectV2Binding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            // Models of any other type leave the row exactly as the previous bind left it.
            if (item is SearchModel) {
                // Runs on every bind of the district selector, so the handler is told again each
                // time this row scrolls into view or is redrawn.
                if (item.value == "d_id") {
                    searchFormHandler.initDistrictSearchModel(item)
                }
                // A chosen value shows in black, and the placeholder name shows in gray when there
                // is no value.
                if (!item.selectedValue.isNullOrEmpty()) {
                    binding.text.apply {
                      setText(item.selectedValue)
                      setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_black_design_v2))
                    }
                } else {
                    binding.text.apply {
                        setText(item.name)
                        setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_gray_design_v2))
                    }
                }
                // For item 15009 a matched realty type label replaces whatever text the lines
                // above set; when nothing matches, that text stays.
                if (item.id == 15009) {
                    val selectedType = getSelectedRealtyTypeName(item)
                    selectedType?.let{
                        binding.text.apply {
                            setText(it)
                            setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_black_design_v2))
                        }
                    }
                }
                binding.selector.setOnClickListener {
                    searchFormHandler.onSelectComponentClick(item)
                }
                // Only item 15011 shows street chips. Every other row, and 15011 when streets is
                // null, clears the flow layout, because a recycled holder may still hold chips
                // from an earlier row.
                if (item.id == 15011) {
                    item.streets?.let {
                        searchFormHandler.setupStreetChips(binding, it)
                    } ?: binding.flowLayout.removeAllViews()

                } else {
                    binding.flowLayout.removeAllViews()
                }
            }
        }

        /**
         * Clears the checked state of every option and sub-item, then marks the one whose id
         * equals selectRealtyTypeId. A sub-item only matches while nothing is found yet, but a
         * later top-level match always overwrites the result. Example: with id "7" and menu "1"
         * whose child has id "7", the child is checked and its label is returned.
         */
        private fun getSelectedRealtyTypeName(item: SearchModel): String? {
            // Starts as an empty string, not null. When nothing matches, the caller gets null.
            var findValue: String? = ""
            item.optionsMain?.forEach { menu ->
                menu.setOptionChecked(false)
                if(menu.id == selectRealtyTypeId) {
                    findValue = menu.label
                    menu.setOptionChecked(true)
                }
                menu.items?.forEach { item ->
                    item.setOptionChecked(false)
                    if(item.id == selectRealtyTypeId && findValue == ""){
                        item.setOptionChecked(true)
                        findValue = item.label
                    }
                }
            }
            return findValue?.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Reuses the select layout but shows the current sort name and passes clicks to
     * onSelectSortClick.
     */
    inner class SortingViewHolder(private val binding: ItemSelectV2Binding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            if (item is SearchFormSorting) {
                (binding.selector.layoutParams as LinearLayoutCompat.LayoutParams).setMargins(
                    16.toPx,
                    32.toPx,
                    16.toPx,
                    16.toPx
                )
                binding.text.setText(item.defaultValue)
                this@SortingViewHolder.itemView.setOnClickListener {
                    this@SearchFormAdapter.searchFormHandler.onSelectSortClick(item)
                }
            }
        }
    }

    inner class SwitchViewHolder(private val binding: SearchFormItemSwitchDefaultBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            // Requires a SearchModel; any other model bound with this view type throws
            // ClassCastException. The same holds for the other holders that cast with as.
            searchFormHandler.setupSwitchObj(binding, item as SearchModel)
        }
    }

    inner class SwitchStylizedViewHolder(private val binding: SearchFormItemSwitchStylizedV2Binding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            searchFormHandler.setupSwitchObj(binding, item as SearchModel)
        }
    }

    inner class RadioViewHolder(private val binding: ItemFlowRadioContainerV2Binding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            (item as? SearchModel)?.let { searchModel ->
                setupFlowRadioButtons(binding.radioGroup, searchFormHandler, searchModel, null)
            }
        }
    }

	inner class DateInputViewHolder(private val binding: SearchFormV2ItemSelectDateBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            searchFormHandler.setupDateInput(binding, item as SearchModel)
        }
    }

    inner class RadioCheckboxViewHolder(private val binding: SearchFormV2ItemCheckboxFlowComponentsBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            searchFormHandler.setupRadioCheckboxGroup(binding, item as SearchModel)
        }
    }

    inner class CheckboxGroupViewHolder(private val binding: SearchFormV2ItemCheckboxFlowComponentsBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            searchFormHandler.setupSwitchGroup(binding, item as SearchModel)
        }
    }

    inner class SwitchGroupViewHolder(private val binding: SearchFormV2ItemCheckboxFlowComponentsBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            searchFormHandler.setupSwitchGroup(binding, item as SearchModel)
        }
    }

    inner class CharacteristicGroupViewHolder(private val binding: ItemCharacteristicGroupV2Binding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            // SearchModel rows show the group header and pass extra ids, while CharacteristicGroup
            // rows hide the header; any other type changes nothing.
            when (item) {
                is SearchModel -> {
                    setupCharacteristicCroup(
                        binding.container,
                        searchFormHandler,
                        searchModel = item,
                        characteristicGroup = null,
                        needVisibleFieldsId = getItemType(item)
                    )
                    binding.groupHeader.visibility = View.VISIBLE
                }

                is CharacteristicGroup -> {
                    setupCharacteristicCroup(binding.container, searchFormHandler, searchModel = null, characteristicGroup = item)
                    binding.groupHeader.visibility = View.GONE
                }
            }
        }

        // Extra characteristic ids that belong to the floor, price or area group
        fun getItemType(item: SearchModel): MutableList<Int>{
            if ( item.items?.lastOrNull { it.characteristicId == 227 } != null) {
                return additionalFloorIds
            }
            if ( item.items?.lastOrNull { it.characteristicId == 234 } != null) {
                return additionalPriceIds
            }
            if ( item.items?.lastOrNull { it.characteristicId == 214 } != null) {
                return additionalAreaIds
            }
            return mutableListOf()
        }
    }

    inner class AdditionalFiltersDividerViewHolder(private val binding: SearchFormV2ItemAdditionalFiltersBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            setupAdditionalFiltersButton(binding.layoutDivider, searchFormHandler, item  as AdditionalFiltersDivider)
        }
    }

    inner class SingleTextInputViewHolder(private val binding: SearchFormV2ItemSingleTextBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
            // Keeps this holder out of the recycled pool, so its text input is never reused for
            // another row.
            setIsRecyclable(false)
            searchFormHandler.setupSingleTextInput(binding, item as SearchModel)
        }
    }

    inner class SpaceViewHolder(private val binding: ItemSpaceBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {

        }
    }

    inner class EmptyViewHolder(private val binding: ViewDataBinding) : SearchFormAdapterViewHolder(binding.root) {
        override fun bind(item: SearchFormBaseModel) {
        }
    }

    /**
     * Two models count as the same row when their itemIds match, and they need a redraw when
     * equals reports a difference.
     */
    private class DiffUtilCallBack : DiffUtil.ItemCallback<SearchFormBaseModel>() {

        override fun areItemsTheSame(oldItem: SearchFormBaseModel, newItem: SearchFormBaseModel): Boolean = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: SearchFormBaseModel, newItem: SearchFormBaseModel): Boolean =  oldItem == newItem
    }

    /**
     * Does not redraw anything; the new id takes effect the next time the 15009 row is bound.
     */
    fun setSelectedRealtyType(selectRealtyTypeId: String) {
        this.selectRealtyTypeId = selectRealtyTypeId
    }

    /**
     * Builds the list in a fixed order: sorting, main models, the divider, then secondary and
     * addition models, the last two only when expanded.
     */
    fun setData(searchFormData: SearchFormData) {
        val list = mutableListOf<SearchFormBaseModel>()
        searchFormData.sorting?.let { list.add(it) }
        searchFormData.main?.let { main ->
            // A single spacer goes before the first model of search type 5
            var isSpaceAdded = false
            for (model in main) {
                // Example: if main holds types 3, 5, 5, one spacer goes before the first type-5
                // model only.
                if (!isSpaceAdded && model.matchTypeOnSearchWithId(model.typeOnAdd) == 5) {
                    list.add(SearchFiltersSpace())
                    isSpaceAdded = true
                }
                list.add(model)
            }
        }
        // The divider appears whenever extra filters exist, even when they are collapsed, so the
        // user can expand them.
        if (!searchFormData.secondary.isNullOrEmpty() || !searchFormData.searchFiltersAddition.isNullOrEmpty()) {
            list.add(AdditionalFiltersDivider(isShowAdditionalCharacteristics))
        }
        if (isShowAdditionalCharacteristics) {
            searchFormData.secondary?.let { list.addAll(it) }
            searchFormData.searchFiltersAddition?.let { list.addAll(it) }
        }
        submitList(list)
        // Rebinds every visible row even where DiffUtil found no change.
        notifyDataSetChanged()
    }

    /**
     * Changes the sorting model in place and redraws every sorting row in the current list.
     */
    fun updateSortType(sortName: String) {
        currentList.forEachIndexed { index, baseModel ->
            if (baseModel is SearchFormSorting) {
                baseModel.defaultValue = sortName
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Only flips the flag; the caller must call setData again to add or remove the extra filters.
     */
    fun toggleShowingAdditionalCharacteristics() {
        isShowAdditionalCharacteristics = !isShowAdditionalCharacteristics
    }

    fun setShowAdditionalCharacteristics() {
        isShowAdditionalCharacteristics = true
    }

    /**
     * Writes the city text into every row with id 15010 and redraws only those rows.
     */
    fun setCity(city: City) {
        currentList.forEachIndexed { index, baseModel ->
            if (baseModel is SearchModel && baseModel.id == 15010) {
                baseModel.selectedValue = city.autocompleteText
                notifyItemChanged(index)
            }
        }
    }

    /**
     * A null list makes the 15011 row clear its chips on the next bind.
     */
    fun updateStreet(streets: List<Street>?) {
        currentList.forEachIndexed { index, baseModel ->
            if (baseModel is SearchModel && baseModel.id == 15011) {
                baseModel.streets = streets
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Builds a summary of the selected districts, metro and complexes, writes it into the 15011
     * row and returns it. Example: two districts of type region and one village named Z give "2
     * <districts plural>, Z, ", and dropLast(2) removes the trailing separator. Empty input gives
     * an empty string.
     */
    fun setGeo(context: Context, districts: List<LocalityItem>, metros: List<MetroStation>, complexes: List<ResidentialComplex>): String {
        val region = districts.filter { it.type == "region" }.map { it.name ?: "" }
        val microRegion = districts.filter { it.type == "microRegion" }.map { it.name ?: "" }
        val suburban = districts.filter { it.type == "suburban" }.map { it.name ?: "" }
        val village = districts.filter { it.type == "village" }.map { it.name ?: "" }
        // Only complexes with a non-zero newbuildId count, and their label is a fixed string
        // rather than a plural.
        val newBuilding: List<String?> = complexes.filter { it.newbuildId != 0 }.map { it.name }
        val geoTitle = ""
            .getPluralsTitleSelectedGeo(context, region, R.plurals.plurals_districts)
            .getPluralsTitleSelectedGeo(context, microRegion, R.plurals.plurals_micro_districts)
            .getPluralsTitleSelectedGeo(context, suburban, R.plurals.plurals_micro_suburbs)
            .getPluralsTitleSelectedGeo(context, village, R.plurals.plurals_micro_villages)
            .getTitleMetro(metros, context)
            .getTitleSelectedGeo(newBuilding, context.getString(R.string.residential_complex))

        // Districts that have a name but no type replace the whole combined title, including metro
        // and complex parts, with a district count or a single name.
        val regionOnly = districts.filter { !it.name.isNullOrEmpty() && it.type.isNullOrEmpty() }.map { it.name ?: "" }
        val finalGeoTitle = (if (regionOnly.isNotEmpty()) {
            ""
                .getPluralsTitleSelectedGeo(context, regionOnly, R.plurals.plurals_districts)
        } else geoTitle)
            .dropLast(2)

        currentList.forEachIndexed { index, baseModel ->
            if (baseModel is SearchModel && baseModel.id == 15011) {
                baseModel.selectedValue = finalGeoTitle.ifEmpty { "" }
                notifyItemChanged(index)
            }
        }

        return finalGeoTitle
    }

    /**
     * Picks the plural form from the list size, so the word agrees with the number shown.
     */
    private fun String.getPluralsTitleSelectedGeo(context: Context, list: List<String?>, @PluralsRes title: Int): String {
        return this.getTitleSelectedGeo(list, context.resources.getQuantityString(title, list.size))
    }

    /**
     * One entry adds its own text, several add "count title", and none leaves the string
     * unchanged. Every non-empty case ends in ", ", which setGeo trims at the end.
     */
    private fun String.getTitleSelectedGeo(list: List<String?>, title: String): String {
        return when {
            list.size == 1 -> {
                this + "${list[0]}"+", "
            }
            list.size > 1 -> {
                this + "${list.size} $title, "
            }
            else -> {
                this
            }
        }
    }

    /**
     * Stations that have a lineName count as metro lines and the rest count as single stations;
     * each group is summarized separately and lines come first.
     */
    private fun String.getTitleMetro(list: List<MetroStation>, context: Context): String {
        var temp = this
        val linesMetro = list.filter { it.lineName != null }
        when {
            linesMetro.size == 1 -> {
                temp += "${linesMetro[0].lineName}"+", "
            }
            linesMetro.size > 1 -> {
                temp += "${linesMetro.size} ${context.resources.getQuantityString(R.plurals.plurals_lines_metro, linesMetro.size)}, "
            }
            else -> {
            }
        }
        val stationMetro = list.filter { it.lineName == null }
        when {
            stationMetro.size == 1 -> {
                // A single station uses nameUk when langId is 4 and nameUk is present, otherwise
                // nameRu. When nameRu is null, nothing is added.
                temp += if (langId == 4 && stationMetro[0].nameUk != null) {
                    "${stationMetro[0].nameUk}, "
                } else {
                    stationMetro[0].nameRu?.let { "$it, " } ?: ""
                }
            }
            stationMetro.size > 1 -> {
                temp += "${stationMetro.size} ${context.resources.getQuantityString(R.plurals.plurals_metro_station, stationMetro.size)}, "
            }
            else -> {

            }
        }
        return temp
    }
}
