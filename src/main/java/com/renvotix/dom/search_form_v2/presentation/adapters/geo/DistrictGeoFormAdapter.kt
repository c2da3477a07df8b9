/*
 * Shows a checkable list of localities grouped by district in a RecyclerView, backed by one flat
 * mutable list of header, "all", locality and "show more" rows. addDistricts rebuilds that list
 * from the groups and a preselection, and getSelectedItems reads the choice back, including rows
 * hidden behind a button. The view holders' click listeners change the rows' checked flags in
 * place, call the handler's showButtonApply and redraw. Rows typed DISTRICT and MICRO_DISTRICT are
 * linked through regionHead and regionGroup: checking a district checks its micro-districts and
 * reorders that section, with selectedMicroDistricts and unselectedMicroDistricts holding the
 * order.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters.geo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.DistrictItem
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.presentation.interfaces.GeoFormHandler
import com.renvotix.resources.databinding.ItemButtonMoreGeoFormBinding
import com.renvotix.resources.databinding.ItemHeaderGeoFormBinding
import com.renvotix.resources.databinding.ItemLocationGeoFormBinding

class DistrictGeoFormAdapter(val geoFormHandler: GeoFormHandler) :
    RecyclerView.Adapter<DistrictGeoFormAdapter.BaseGeoViewHolder>() {
    /**
     * Rows in display order. When a button is expanded, its overflow rows sit directly above it.
     * When it is collapsed, those rows live only in the button's subList.
     */
    private val list = mutableListOf<BaseItem>()
    private var isNewbuilding: Boolean = false

    /**
     * The flag is read only while addDistricts builds rows, so set it before calling addDistricts.
     */
    fun setIsNewbuilding(isNewbuilding: Boolean) {
        this.isNewbuilding = isNewbuilding
    }

    sealed class BaseItem {
        data class Header(val districtItem: DistrictItem) : BaseItem()

        /**
         * index is the group's position in the districts passed to addDistricts. getSelectedItems
         * reports that index when this row is checked.
         */
        data class ItemAll(
            var checked: Boolean,
            val index: Int,
            val title: String,
            val subList: List<Item>
        ) : BaseItem() {
            var typeItem: TypeItem = TypeItem.OTHER
        }

        data class Item(
            var checked: Boolean,
            val localityItem: LocalityItem
        ) : BaseItem() {
            /**
             * Set by addDistricts to the group's ItemAll even when that row was not added to list.
             * Clearing it then changes nothing on screen.
             */
            var baseItem: ItemAll? = null
            var typeItem: TypeItem = TypeItem.OTHER
        }

        /**
         * subList keeps the overflow rows in both states. isExpanded tells whether they are also
         * present in list.
         */
        data class Button(
            var isExpanded: Boolean,
            val subList: MutableList<Item>
        ) : BaseItem() {
            var typeItem: TypeItem = TypeItem.OTHER
        }

        /**
         * Taken from the group's first locality: a set regionHead gives DISTRICT, otherwise a set
         * regionGroup gives MICRO_DISTRICT, otherwise OTHER.
         */
        enum class TypeItem {
            DISTRICT,
            MICRO_DISTRICT,
            OTHER
        }
    }

    abstract inner class BaseGeoViewHolder(viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        abstract fun bind(
            item: BaseItem,
            position: Int
        )
    }

    inner class HeaderViewHolder(private val binding: ItemHeaderGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(
            item: BaseItem,
            position: Int
        ) {
            if (item !is BaseItem.Header) return

            binding.apply {
                title.text = item.districtItem.name
            }
        }

    }

    inner class ItemAllGeoViewHolder(private val binding: ItemLocationGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(item: BaseItem, position: Int) {
            if (item !is BaseItem.ItemAll) return

            binding.apply {
                checkbox.isChecked = item.checked
                title.text = item.title
            }

            // Choosing "all" clears every locality of the same group. If a DISTRICT group's "all"
            // becomes checked, uncheckItems with no argument also unchecks every micro-district
            // and rebuilds that section.
            itemView.setOnClickListener {
                geoFormHandler.showButtonApply()
                item.checked = !item.checked
                item.subList.forEach { it.checked = false }
                if (item.checked && item.typeItem == BaseItem.TypeItem.DISTRICT) {
                    uncheckItems()
                }
                notifyDataSetChanged()
            }
        }
    }

    inner class ItemGeoViewHolder(private val binding: ItemLocationGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(
            item: BaseItem,
            position: Int
        ) {
            if (item !is BaseItem.Item) return

            binding.apply {
                checkbox.isChecked = item.checked
                title.text = item.localityItem.name
            }

            itemView.setOnClickListener {
                geoFormHandler.showButtonApply()
                item.checked = !item.checked

                // Only the first locality click in the adapter's lifetime clears every "all" row.
                // The flag is never set back, not even by addDistricts.
                if (needChangeAllItemChoose) {
                    list.filterIsInstance<BaseItem.ItemAll>().forEach { it.checked = false }
                    needChangeAllItemChoose = false
                }

                // Toggling any single locality, on or off, clears its own group's "all" row.
                item.baseItem?.checked = false

                // A micro-district change clears the district group's "all" row and moves the row
                // between the two tracking lists, never adding it to a list twice.
                if (item.typeItem == BaseItem.TypeItem.MICRO_DISTRICT) {
                    changeCheckBaseItem(BaseItem.TypeItem.DISTRICT)

                    if (item.checked) {
                        if (!selectedMicroDistricts.contains(item)) selectedMicroDistricts.add(item)
                        unselectedMicroDistricts.remove(item)
                    } else {
                        selectedMicroDistricts.remove(item)
                        if (!unselectedMicroDistricts.contains(item)) unselectedMicroDistricts.add(item)
                    }
                }

                // District toggles cascade to the micro-districts whose regionGroup equals this
                // row's regionHead.
                if (item.typeItem == BaseItem.TypeItem.DISTRICT) {
                    if (item.checked) checkedItems(item) else uncheckItems(item)
                }

                notifyDataSetChanged()
            }
        }
    }

    // region Микрорайоны
    private val selectedMicroDistricts = mutableListOf<BaseItem.Item>()
    /**
     * Together with selectedMicroDistricts, this puts micro-district rows into two lists by
     * checked state. They are filled in addDistricts and kept in step by the click handlers, and
     * their order decides the layout of the micro-district section.
     */
    private val unselectedMicroDistricts = mutableListOf<BaseItem.Item>()
    private var needChangeAllItemChoose: Boolean = true

    /**
     * Unchecks every "all" row of the given type. Group localities are left untouched.
     */
    private fun changeCheckBaseItem(typeItem: BaseItem.TypeItem) {
        list.filterIsInstance<BaseItem.ItemAll>().forEach { item ->
            if (item.typeItem == typeItem) {
                item.checked = false
            }
        }
    }

    /**
     * Checks the micro-districts belonging to a district that was just checked. It then moves all
     * selected micro-districts, sorted by name, directly under the micro-district "all" row,
     * keeping at most MAX_SIZE localities between that row and the button.
     */
    private fun checkedItems(item: BaseItem.Item) {
        changeCheckBaseItem(BaseItem.TypeItem.MICRO_DISTRICT)

        val microDistricts = list.filterIsInstance<BaseItem.Button>()
            .firstOrNull { it.typeItem == BaseItem.TypeItem.MICRO_DISTRICT }

        // Micro-district rows currently in list. If the button is collapsed, its hidden rows are
        // added as well. Expanded rows are already in list.
        val microDistrictsOfCurrentRegion = list.filterIsInstance<BaseItem.Item>()
            .filter { it.localityItem.regionGroup != null }
            .toMutableList()

        if (microDistricts != null && !microDistricts.isExpanded) {
            microDistrictsOfCurrentRegion.addAll(microDistricts.subList)
        }

        microDistrictsOfCurrentRegion.forEach {
            if (it.localityItem.regionGroup == item.localityItem.regionHead) {
                it.checked = true
                if (!selectedMicroDistricts.contains(it)) selectedMicroDistricts.add(it)
                unselectedMicroDistricts.remove(it)
            }
        }

        val microDistrictsAll = list.filterIsInstance<BaseItem.ItemAll>()
            .firstOrNull { it.typeItem == BaseItem.TypeItem.MICRO_DISTRICT }

        // Move the selected micro-districts right below the "all" item of their section
        microDistrictsAll?.let { header ->
            list.removeAll(selectedMicroDistricts)
            // Selected rows are removed both from list and from the button's subList, so
            // re-inserting them below cannot duplicate them.
            microDistricts?.subList?.removeAll(selectedMicroDistricts)

            // Insertion point is right after the micro-district "all" row, so selected rows come
            // first in the section.
            val index = list.indexOf(header) + 1

            if (selectedMicroDistricts.size > 1) {
                selectedMicroDistricts.sortBy { it.localityItem.name }
            }

            list.addAll(index, selectedMicroDistricts)

            if (microDistricts != null) {
                // Collapsed example: 10 visible rows plus a button hiding 5, with 3 selected (1
                // visible, 2 hidden). Removing them leaves 9 visible and 3 hidden. Inserting gives
                // 12 visible, and the last 2 move to the front of the button's subList, leaving 10
                // visible and 5 hidden.
                if (!microDistricts.isExpanded) {
                    val inputList =
                        list.subList(list.indexOf(microDistrictsAll), list.indexOf(microDistricts))
                            .filterIsInstance<BaseItem.Item>()
                    if (inputList.size > MAX_SIZE) {
                        val outputList = inputList.subList(
                            MAX_SIZE,
                            inputList.size
                        )
                        list.removeAll(outputList)
                        microDistricts.subList.addAll(0, outputList)
                    }
                } else {
                    // When expanded, the overflow rows stay in list, and the button's subList is
                    // replaced by exactly those rows past MAX_SIZE.
                    val inputList =
                        list.subList(list.indexOf(microDistrictsAll), list.indexOf(microDistricts))
                            .filterIsInstance<BaseItem.Item>()
                    if (inputList.size > MAX_SIZE) {
                        val outputList = inputList.subList(
                            MAX_SIZE,
                            inputList.size
                        )

                        microDistricts.subList.clear()
                        microDistricts.subList.addAll(0, outputList)
                    }
                }
            }
        }

    }

    /**
     * With a null item, unchecks every micro-district. Otherwise it unchecks only those whose
     * regionGroup equals the item's regionHead. In both cases it rebuilds the whole micro-district
     * section.
     */
    private fun uncheckItems(item: BaseItem.Item? = null) {
        val microDistricts = list.filterIsInstance<BaseItem.Button>()
            .firstOrNull { it.typeItem == BaseItem.TypeItem.MICRO_DISTRICT }

        val microDistrictsOfCurrentRegion = list.filterIsInstance<BaseItem.Item>()
            .filter { it.localityItem.regionGroup != null }
            .toMutableList()

        if (microDistricts != null && !microDistricts.isExpanded) {
            microDistrictsOfCurrentRegion.addAll(microDistricts.subList)
        }

        // Each affected row is moved to unselectedMicroDistricts, without duplicates.
        microDistrictsOfCurrentRegion.forEach {
            if (item == null) {
                it.checked = false
                selectedMicroDistricts.remove(it)
                if (!unselectedMicroDistricts.contains(it)) unselectedMicroDistricts.add(it)
            } else if (it.localityItem.regionGroup == item.localityItem.regionHead) {
                it.checked = false
                selectedMicroDistricts.remove(it)
                if (!unselectedMicroDistricts.contains(it)) unselectedMicroDistricts.add(it)
            }
        }

        val microDistrictsAll = list.filterIsInstance<BaseItem.ItemAll>()
            .firstOrNull { it.typeItem == BaseItem.TypeItem.MICRO_DISTRICT }

        // Rebuild the micro-district section: selected first, then unselected, overflow goes to the button
        microDistrictsAll?.let { header ->
            list.removeAll(microDistrictsOfCurrentRegion)
            // The section is emptied from list and from the button before the two tracking lists
            // are laid back in.
            microDistricts?.subList?.clear()

            val index = list.indexOf(header) + 1

            if (selectedMicroDistricts.size > 1) {
                selectedMicroDistricts.sortBy { it.localityItem.name }
            }
            if (unselectedMicroDistricts.size > 1) {
                unselectedMicroDistricts.sortBy { it.localityItem.name }
            }

            val sortedMicroDistricts = selectedMicroDistricts + unselectedMicroDistricts

            list.addAll(index, sortedMicroDistricts)

            // Rows past MAX_SIZE form the overflow. For example, 2 selected plus 13 unselected
            // gives 15 rows; rows 10 to 14 go into the button, and minOf keeps the range valid
            // when there are fewer than 10 rows.
            val inputList = sortedMicroDistricts.subList(
                minOf(MAX_SIZE, sortedMicroDistricts.size),
                sortedMicroDistricts.size
            ).toMutableList()
            microDistricts?.subList?.addAll(inputList)

            // Collapsed buttons hide the overflow, so those rows leave list. Expanded ones keep
            // them visible above the button.
            if (microDistricts != null && !microDistricts.isExpanded) {
                list.removeAll(inputList)
            }
        }
    }

    /**
     * Label shows the show_more or roll_up text followed by the number of rows in subList.
     */
    inner class ButtonMoreViewHolder(private val binding: ItemButtonMoreGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(
            item: BaseItem,
            position: Int
        ) {
            if (item !is BaseItem.Button) return
            with(binding) {
                buttonShowMore.text = if (!item.isExpanded) {
                    "${binding.root.context.resources.getString(R.string.show_more)} ${item.subList.size}"
                } else {
                    "${binding.root.context.resources.getString(R.string.roll_up)} ${item.subList.size}"
                }

                buttonShowMore.setOnClickListener {
                    // Collapsing removes rows that sit directly above the button. After removal,
                    // the button's new index is where the removed range started, which is what
                    // notifyItemRangeRemoved needs.
                    if (item.isExpanded) {
                        list.removeAll(item.subList)
                        binding.buttonShowMore.text =
                            "${binding.root.context.resources.getString(R.string.show_more)} ${item.subList.size}"
                        item.isExpanded = false
                        notifyItemRangeRemoved(list.indexOf(item), item.subList.size)
                    } else {
                        // Expanding inserts the overflow rows at the button's position, so they
                        // appear just above it.
                        val index = list.indexOf(item)
                        list.addAll(index, item.subList)
                        binding.buttonShowMore.text =
                            "${binding.root.context.resources.getString(R.string.roll_up)} ${item.subList.size}"
                        item.isExpanded = true
                        notifyItemRangeInserted(index, item.subList.size)
                    }
                }

            }
        }
    }
    // endregion

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseGeoViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any unknown view type falls back to a plain locality row.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemHeaderGeoFormBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            VIEW_TYPE_ITEM -> {
                val binding = ItemLocationGeoFormBinding.inflate(inflater, parent, false)
                ItemGeoViewHolder(binding)
            }

            VIEW_TYPE_BUTTON -> {
                val binding = ItemButtonMoreGeoFormBinding.inflate(inflater, parent, false)
                ButtonMoreViewHolder(binding)
            }

            VIEW_TYPE_ITEM_ALL -> {
                val binding = ItemLocationGeoFormBinding.inflate(inflater, parent, false)
                ItemAllGeoViewHolder(binding)
            }

            else -> {
                val binding = ItemLocationGeoFormBinding.inflate(inflater, parent, false)
                ItemGeoViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseGeoViewHolder,
        position: Int
    ) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int =
        list.size

    /**
     * The when is exhaustive over the sealed BaseItem, so every row maps to one of the four view
     * types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is BaseItem.Header -> VIEW_TYPE_HEADER
            is BaseItem.Item -> VIEW_TYPE_ITEM
            is BaseItem.Button -> VIEW_TYPE_BUTTON
            is BaseItem.ItemAll -> VIEW_TYPE_ITEM_ALL
        }
    }

    /**
     * Expects a non-empty items list, because first() throws on an empty one.
     */
    private fun getTypeDistrict(item: DistrictItem) =
        if (item.items.first().regionHead != null) {
            BaseItem.TypeItem.DISTRICT
        } else if (item.items.first().regionGroup != null) {
            BaseItem.TypeItem.MICRO_DISTRICT
        } else {
            BaseItem.TypeItem.OTHER
        }

    /**
     * Same classification as getTypeDistrict, read from the wrapped rows. It also requires a
     * non-empty list.
     */
    private fun getTypeItem(items: List<BaseItem.Item>) =
        if (items.first().localityItem.regionHead != null) {
            BaseItem.TypeItem.DISTRICT
        } else if (items.first().localityItem.regionGroup != null) {
            BaseItem.TypeItem.MICRO_DISTRICT
        } else {
            BaseItem.TypeItem.OTHER
        }

    /**
     * Replaces all rows and both micro-district tracking lists. Each group adds a Header, an
     * optional ItemAll, up to MAX_SIZE locality rows, and a collapsed Button holding the rest.
     */
    fun addDistricts(
        districts: List<DistrictItem>,
        selectedDistricts: List<LocalityItem>
    ) {
        with(list) {
            clear()
            selectedMicroDistricts.clear()
            unselectedMicroDistricts.clear()

            districts.forEachIndexed { index, districtItem ->
                var itemList = districtItem.items.map {
                    BaseItem.Item(
                        selectedDistricts.contains(it),
                        it
                    )
                }

                val typeDistrict = getTypeDistrict(districtItem)

                if (typeDistrict == BaseItem.TypeItem.MICRO_DISTRICT) {
                    // sortedBy is stable and false sorts before true, so checked micro-districts
                    // come first while each part keeps its source order.
                    itemList = itemList.sortedBy { !it.checked }

                    itemList.forEach {
                        if (it.checked) {
                            selectedMicroDistricts.add(it)
                        } else {
                            unselectedMicroDistricts.add(it)
                        }
                    }
                }

                add(BaseItem.Header(districtItem))

                // Selected entries with a null name stand for whole groups. Their areaID is
                // compared with the group index, which is the form getSelectedItems writes for a
                // checked "all" row.
                val areaIds = selectedDistricts.filter { it.name == null }.map { it.areaID }
                // "All" starts checked when nothing is preselected at all.
                val itemAll = BaseItem.ItemAll(
                    selectedDistricts.isEmpty() || areaIds.contains(index),
                    index,
                    districtItem.allName ?: "",
                    itemList
                ).also { it.typeItem = getTypeItem(itemList) }

                // The "all" row is skipped for newbuilding mode and for groups without allName,
                // but localities still link to it through baseItem.
                if (!isNewbuilding && itemAll.title.isNotEmpty()) {
                    add(itemAll)
                }

                // Only the first MAX_SIZE items are shown, the rest go behind a "show more" button
                for ((i, item) in itemList.withIndex()) {
                    item.baseItem = itemAll
                    item.typeItem = getTypeItem(itemList)

                    if (i < MAX_SIZE) {
                        add(item)
                    } else {
                        // Items from position MAX_SIZE to the end go into one collapsed button.
                        // With 14 localities, rows 0 to 9 are shown and rows 10 to 13 are hidden.
                        val button = BaseItem.Button(false, itemList.subList(i, districtItem.items.size).toMutableList())
                            .also { it.typeItem = getTypeItem(itemList) }
                        add(button)
                        break
                    }
                }

            }
        }
    }

    /**
     * Collects checked localities from list and from every button's subList. The set removes
     * duplicates that arise when an expanded button's rows are also in list.
     */
    fun getSelectedItems(): List<LocalityItem> {
        val selectedItems = mutableSetOf<LocalityItem>()

        list.forEach { item ->
            with(item) {
                when (this) {
                    is BaseItem.Item -> {
                        if (checked) {
                            selectedItems.add(localityItem)
                        }
                    }
                    is BaseItem.Button -> {
                    subList.forEach {
                        if (it.checked) {
                            selectedItems.add(it.localityItem)
                        }
                    }
                    }
                    is BaseItem.Header -> { /* Do nothing */ }
                    is BaseItem.ItemAll -> {
                        if (checked) {
                            // A checked "all" row is reported as a LocalityItem built from the
                            // group index, with its other fields null.
                            selectedItems.add(LocalityItem(null, index, null, null, null))
                        }
                    }
                }
            }
        }

        return selectedItems.toList()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_BUTTON = 2
        private const val VIEW_TYPE_ITEM_ALL = 3
        /**
         * Number of localities shown per group before the rest move behind the "show more" button.
         */
        private const val MAX_SIZE = 10
    }
}
