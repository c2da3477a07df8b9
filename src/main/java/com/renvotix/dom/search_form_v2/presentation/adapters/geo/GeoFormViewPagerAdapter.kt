/*
 * Supplies the pages of a pager, one per Location, each page holding a vertical list whose child
 * adapter is chosen by the Location subtype. Callers set the preselected districts, metros,
 * complexes and the newbuilding flag before calling add, because bind reads them when it builds
 * each child adapter. Each bound page replaces the stored child adapter of its kind, and the
 * getters return that adapter's selection, or the preselected list if no page of that kind has
 * been bound. Every entry list is reordered before display so that selected entries come first,
 * then by name.
 */
package com.renvotix.dom.search_form_v2.presentation.adapters.geo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.core.LocaleProvider
import com.renvotix.dom.search_form_v2.model.DistrictItem
import com.renvotix.dom.search_form_v2.model.LocalityItem
import com.renvotix.dom.search_form_v2.model.Location
import com.renvotix.dom.search_form_v2.model.MetroArea
import com.renvotix.dom.search_form_v2.model.MetroStation
import com.renvotix.dom.search_form_v2.model.ResidentialComplex
import com.renvotix.dom.search_form_v2.presentation.interfaces.GeoFormHandler
import com.renvotix.resources.databinding.ItemPageGeoFormBinding

class GeoFormViewPagerAdapter(
    val geoFormHandler: GeoFormHandler,
) : RecyclerView.Adapter<GeoFormViewPagerAdapter.PageViewHolder>() {

    /**
     * Page order of the pager; tab titles index into this list.
     */
    private val locations = mutableListOf<Location>()
    private var selectedDistricts = listOf<LocalityItem>()
    private var selectedMetros = listOf<MetroStation>()
    private var selectedComplexes = listOf<ResidentialComplex>()
    /**
     * Null until a page of this kind is bound; each bind builds a new adapter seeded from the
     * selected lists held here.
     */
    private var districtGeoFormAdapter: DistrictGeoFormAdapter? = null
    private var metroGeoFormAdapter: MetroGeoFormAdapter? = null
    private var complexGeoFormAdapter: ComplexGeoFormAdapter? = null
    private var isNewbuilding = false

    inner class PageViewHolder(private val binding: ItemPageGeoFormBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Location) {
            // Set on every bind because a recycled holder may carry a list from another page kind.
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            when (item) {
                is Location.District -> {
                    districtGeoFormAdapter = DistrictGeoFormAdapter(geoFormHandler).apply {
                        // Copied from the outer adapter at bind time, so setIsNewbuilding only
                        // reaches pages bound after the call.
                        setIsNewbuilding(this@GeoFormViewPagerAdapter.isNewbuilding)
                        addDistricts(sortDistrictList(item.data, selectedDistricts), selectedDistricts)
                    }
                    binding.recyclerView.adapter = districtGeoFormAdapter
                }

                is Location.Metro -> {
                    metroGeoFormAdapter = MetroGeoFormAdapter(geoFormHandler).apply {
                        addMetros(sortMetroList(item.data, selectedMetros), selectedMetros)
                    }
                    binding.recyclerView.adapter = metroGeoFormAdapter
                }

                is Location.Complex -> {
                    complexGeoFormAdapter = ComplexGeoFormAdapter(geoFormHandler).apply {
                        addComplex(sortSelectedList(item.data, selectedComplexes), selectedComplexes)
                    }
                    binding.recyclerView.adapter = complexGeoFormAdapter
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPageGeoFormBinding.inflate(inflater, parent, false)
        return PageViewHolder(binding)
    }

    override fun getItemCount() = locations.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    fun add(locations: List<Location>) {
        this.locations.clear()
        this.locations.addAll(locations)
        // Rebinds every page, which rebuilds each child adapter from the stored selections.
        notifyDataSetChanged()
    }

    /**
     * Fails with an index error if position is outside the current locations.
     */
    fun getTitleFotTabLayout(position: Int) = locations[position].name

    /**
     * Returns the live selection of the bound district page, falling back to the list given to
     * setDistricts.
     */
    fun getDistricts() = districtGeoFormAdapter?.getSelectedItems() ?: selectedDistricts

    fun getComplexes() = complexGeoFormAdapter?.getSelectedItems() ?: selectedComplexes

    fun getMetros() = metroGeoFormAdapter?.getSelectedItems() ?: selectedMetros

    fun setDistricts(districts: List<LocalityItem>) {
        selectedDistricts = districts
    }

    fun setMetros(metros: List<MetroStation>) {
        selectedMetros = metros
    }

    fun setComplexes(complexes: List<ResidentialComplex>) {
        selectedComplexes = complexes
    }

    fun setIsNewbuilding(isNewbuilding: Boolean) {
        this.isNewbuilding = isNewbuilding
    }

    private fun sortMetroList(
        metros: List<MetroArea>,
        selectedMetros: List<MetroStation>
    ): List<MetroArea> {
        // Keeps area order and all other fields, and replaces only the station list with its
        // sorted copy.
        val result = ArrayList<MetroArea>(metros.size)
        metros.forEach { metroArea ->
            val sortedItems = sortSelectedList(metroArea.items, selectedMetros)
            result.add(
                MetroArea(
                    name = metroArea.name,
                    lineId = metroArea.lineId,
                    lineName = metroArea.lineName,
                    style = metroArea.style,
                    items = sortedItems
                )
            )
        }
        return result
    }

    private fun sortDistrictList(
        districts: List<DistrictItem>,
        selectedDistricts: List<LocalityItem>
    ): List<DistrictItem> {
        // Keeps district order, name and allName, and sorts only the nested locality items.
        val result = ArrayList<DistrictItem>(districts.size)
        districts.forEach { district ->
            val sortedItems = sortSelectedList(district.items, selectedDistricts)
            result.add(
                DistrictItem(
                    name = district.name,
                    items = sortedItems,
                    allName = district.allName
                )
            )
        }
        return result
    }

    /**
     * Sorted alphabetically, selected items first
     * */
    private fun <T> sortSelectedList(
        list: List<T>,
        selectedList: List<T>
    ): List<T> {
        // The first key is false for selected items, and false sorts before true, so selected
        // items lead. Names break ties within each group. For example, list [B, A, C] with C
        // selected gives [C, A, B]. Membership uses contains, so a selected item must be equal to
        // its list entry to be lifted. Metro stations sort by nameUk when the language id is 4 and
        // by nameRu otherwise.
        return list.sortedWith(
            compareBy(
                { !selectedList.contains(it) },
                {
                    when (it) {
                        is LocalityItem -> it.name
                        is MetroStation -> if (LocaleProvider.getLangId() == 4) it.nameUk else it.nameRu
                        is ResidentialComplex -> it.name
                        else -> false
                    }
                }
            )
        )
    }
}
