/*
 * Builds a RecyclerView list for picking metro lines and stations. addMetros flattens each
 * MetroArea into a header, a whole-line row, up to ten station rows and, for longer lines, a
 * show-more button that holds the rest. The flat BaseItem list is shared mutable state: view
 * holders flip checked flags on those item objects in place and then notify the adapter, so the
 * list and its buttons are the only record of the selection. Checking a whole line clears its
 * stations, and toggling a station clears its line. getSelectedItems reads the flags back,
 * including stations still hidden in a collapsed button.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters.geo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.MetroArea
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.presentation.interfaces.GeoFormHandler
import com.renvotix.resources.databinding.ItemButtonMoreGeoFormBinding
import com.renvotix.resources.databinding.ItemHeaderGeoFormBinding
import com.renvotix.resources.databinding.ItemLocationGeoFormBinding

/**
 * geoFormHandler.showButtonApply is called after every toggle of a station row or a whole-line
 * row, but not when the show-more button is pressed.
 */
class MetroGeoFormAdapter(val geoFormHandler: GeoFormHandler) :
    RecyclerView.Adapter<MetroGeoFormAdapter.BaseGeoViewHolder>() {

    /**
     * Stations at indexes 0 to 9 of a line get their own rows. From index 10 on, they all go into
     * one Button.
     */
    private val countItemsToShow = 10
    /**
     * Holds only the rows currently displayed, and an index here is the adapter position. Stations
     * of a collapsed Button are not in it; they live only in that Button's subList.
     */
    private val list = mutableListOf<BaseItem>()

    /**
     * The viewType codes match getItemViewType. Station rows and whole-line rows share the
     * location layout but bind it differently.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGeoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val bind = ItemHeaderGeoFormBinding.inflate(inflater, parent, false)
                HeaderViewHolder(bind)
            }
            1 -> {
                val bind = ItemLocationGeoFormBinding.inflate(inflater, parent, false)
                ItemGeoViewHolder(bind)
            }
            2 -> {
                val bind = ItemButtonMoreGeoFormBinding.inflate(inflater, parent, false)
                ButtonMoreViewHolder(bind)
            }
            3 -> {
                val bind = ItemLocationGeoFormBinding.inflate(inflater, parent, false)
                ItemAllGeoViewHolder(bind)
            }
            else -> {
                val bind = ItemLocationGeoFormBinding.inflate(inflater, parent, false)
                ItemGeoViewHolder(bind)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseGeoViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Codes: 0 header, 1 station, 2 show-more button, 3 whole-line row.
     */
    override fun getItemViewType(position: Int): Int = when (list[position]) {
        is BaseItem.Header -> 0
        is BaseItem.Item -> 1
        is BaseItem.Button -> 2
        is BaseItem.ItemAll -> 3
    }

    /**
     * For example, a line with 14 stations yields Header, ItemAll, ten Items and one Button
     * holding stations 10 to 13, whose label then ends in 4.
     */
    fun addMetros(metros: List<MetroArea>, selectedMetros: List<MetroStation>) {
        list.clear()
        metros.forEach { metro ->
            val index = metro.lineId.toInt()
            list.add(BaseItem.Header(metro))
            /** Линия выбрана целиком, если среди выбранных есть запись без названий станции,
             * id которой совпадает с id линии */
            val filteredLineMetros = selectedMetros.filterNot { it.nameUk != null || it.nameRu != null }
            // A line-wide selection is a MetroStation with both names null. getSelectedItems
            // produces exactly that shape, so a selection read back from it restores the checked
            // line.
            val selected = filteredLineMetros.map { it.stationId }.contains(index)
            list.add(BaseItem.ItemAll(selected, metro.lineName, index, metro.style, metro.items))
            // This index is the station's position in the line and shadows the line index above.
            metro.items.forEachIndexed { index, metroStation ->
                if (index < countItemsToShow) {
                    list.add(BaseItem.Item(selectedMetros.contains(metroStation), metroStation))
                } else {
                    val sublist =
                        metro.items.subList(index, metro.items.size).map { BaseItem.Item(selectedMetros.contains(it), it) }
                    list.add(BaseItem.Button(false, sublist))
                    // return@forEach leaves the outer metros.forEach lambda for this metro. The
                    // station loop therefore stops after one Button and the next line starts;
                    // without it, every later station would add another Button.
                    return@forEach
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ItemHeaderGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(item: BaseItem, position: Int) {

            if (item is BaseItem.Header)
                binding.title.text = item.metroArea.name
        }
    }

    inner class ItemGeoViewHolder(private val binding: ItemLocationGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(item: BaseItem, position: Int) {
            if (item is BaseItem.Item) {
                binding.checkbox.isChecked = item.checked
                // Shows nameUk when getLangId returns 4, otherwise nameRu.
                binding.title.text = if (LocaleProvider.getLangId() == 4) {
                    item.metroStation.nameUk
                } else {
                    item.metroStation.nameRu
                }

                // The click flips the flag on the shared item object, so the state survives view
                // recycling. The checkbox is redrawn by notifyDataSetChanged in
                // uncheckAllLineItem.
                itemView.setOnClickListener {
                    item.checked = !item.checked
                    uncheckAllLineItem(item)
                    geoFormHandler.showButtonApply()
                }
            }
        }

        private fun uncheckAllLineItem(item: BaseItem.Item) {
            // Unchecks every whole-line row whose station list contains this station, comparing by
            // MetroStation equality. This keeps a line from staying checked as a whole once one of
            // its stations is toggled.
            list.filterIsInstance(BaseItem.ItemAll::class.java)
                .forEach { line ->
                    val itemFound = line.subList.find { it == item.metroStation }
                    if (itemFound != null)
                        line.checked = false
                }
            notifyDataSetChanged()
        }
    }

    inner class ItemAllGeoViewHolder(private val binding: ItemLocationGeoFormBinding) :
        BaseGeoViewHolder(binding) {
        override fun bind(item: BaseItem, position: Int) {
            if (item is BaseItem.ItemAll) {
                binding.checkbox.isChecked = item.checked
                binding.title.text = item.name
                binding.dot.isVisible = true
                // The line's style string picks the tint. For example, "color: red;" gives
                // R.color.red_line, and any string other than the blue or red values falls back to
                // green.
                binding.dot.background.setTint(
                    ContextCompat.getColor(
                        binding.root.context,
                        when (item.color) {
                            ColorStyle.BLUE.value -> ColorStyle.BLUE.color
                            ColorStyle.RED.value -> ColorStyle.RED.color
                            else -> ColorStyle.GREEN.color
                        }
                    )
                )

                itemView.setOnClickListener {
                    item.checked = !item.checked
                    setCheckAllLine(item.subList)
                    geoFormHandler.showButtonApply()
                }
            }
        }

        /**
         * Unchecks every station of the line, both visible Items and those inside any Button. This
         * runs whether the line was just checked or unchecked.
         */
        private fun setCheckAllLine(lineItems: List<MetroStation>) {
            list.forEach { lineItem ->
                when (lineItem) {
                    is BaseItem.Item -> {
                        if (lineItems.contains(lineItem.metroStation))
                            lineItem.checked = false
                    }
                    is BaseItem.Button -> {
                        lineItem.subList.forEach { item ->
                            if (lineItems.contains(item.metroStation))
                                item.checked = false
                        }
                    }
                    else -> {
                    }
                }
            }
            notifyDataSetChanged()
        }

    }

    inner class ButtonMoreViewHolder(private val binding: ItemButtonMoreGeoFormBinding) :
        BaseGeoViewHolder(binding) {

        override fun bind(item: BaseItem, position: Int) {
            if (item is BaseItem.Button) {
                // The label is show_more or roll_up followed by the number of stations the button
                // holds.
                binding.buttonShowMore.text =
                    if (!item.isExpanded) "${binding.root.context.resources.getString(R.string.show_more)} ${item.subList.count()}"
                    else "${binding.root.context.resources.getString(R.string.roll_up)} ${item.subList.count()}"

                binding.buttonShowMore.setOnClickListener {
                    // On collapse the button ends up at the first removed position, so indexOf
                    // after removal gives the start of the range. On expand the stations are
                    // inserted at the button's old index, which pushes the button down by
                    // subList.count().
                    if (item.isExpanded) {
                        list.removeAll(item.subList)
                        binding.buttonShowMore.text = "${binding.root.context.resources.getString(R.string.show_more)} ${item.subList.count()}"
                        item.isExpanded = false
                        notifyItemRangeRemoved(list.indexOf(item), item.subList.count())
                    } else {
                        val buttonPosition = list.indexOf(item)
                        list.addAll(buttonPosition, item.subList)
                        binding.buttonShowMore.text = "${binding.root.context.resources.getString(R.string.roll_up)} ${item.subList.count()}"
                        item.isExpanded = true
                        notifyItemRangeInserted(buttonPosition, item.subList.count())
                    }
                }
            }
        }
    }

    abstract class BaseGeoViewHolder(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: BaseItem, position: Int)

        /**
         * value is compared as an exact string against ItemAll.color. color is the colour resource
         * used for the line dot.
         */
        enum class ColorStyle(val value: String, @ColorRes val color: Int) {
            GREEN(
                "color: green;",
                R.color.limeade_light
            ),
            BLUE(
                "color: blue;",
                R.color.plashka_new_advert_background
            ),
            RED(
                "color: red;",
                R.color.red_line
            )
        }
    }

    sealed class BaseItem {
        data class Header(val metroArea: MetroArea) : BaseItem()
        /**
         * The same Item instances sit in Button.subList and, while expanded, in list. A toggle
         * made through either one is therefore seen by both.
         */
        data class Item(var checked: Boolean, val metroStation: MetroStation) : BaseItem()
        data class Button(var isExpanded: Boolean, val subList: List<Item>) : BaseItem()
        data class ItemAll(
            var checked: Boolean,
            val name: String,
            val index: Int,
            val color: String,
            val subList: List<MetroStation>
        ) : BaseItem()
    }

    /**
     * Walking each Button's subList covers collapsed stations. The set drops the duplicates that
     * appear when an expanded Button's items are also in list. A checked line is emitted as a
     * MetroStation built from the line index, two nulls and the line name.
     */
    fun getSelectedItems(): List<MetroStation> {
        val selectedItemsAll = mutableSetOf<MetroStation>()
        list.forEach { item ->
            when (item) {
                is BaseItem.Button -> {
                    item.subList.forEach {
                        if (it.checked)
                            selectedItemsAll.add(it.metroStation)
                    }
                }
                is BaseItem.Item -> if (item.checked) selectedItemsAll.add(item.metroStation)
                is BaseItem.Header -> {
                }
                is BaseItem.ItemAll -> {
                    if (item.checked)
                        selectedItemsAll.add(MetroStation(item.index, null, null, item.name))
                }
            }
        }
        return selectedItemsAll.toList()
    }

}
