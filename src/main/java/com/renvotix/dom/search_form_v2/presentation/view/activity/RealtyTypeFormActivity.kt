/*
 * Shows a list of realty type options handed over by launch() in the "realty_type_list" extra and
 * returns the chosen option's id. onCreate splits the options into entries without option items
 * and entries with them, and gives both groups to RealtyTypeAdapter. Tapping an item sends
 * "last_selected_id" back with RESULT_OK and closes the screen. The adapter's button callback only
 * scrolls to the top and retitles the toolbar, and leaves the result unchanged.
 */
package com.renvotix.dom.search_form_v2.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.OptionsList
import com.renvotix.dom.search_form_v2.presentation.adapters.RealtyTypeAdapter
import com.renvotix.resources.databinding.ActivityRealtyTypeFormBinding

class RealtyTypeFormActivity : AppCompatActivity() {

    /**
     * Options whose getOptionItems() is null, shown as the short list.
     */
    private var optionsList: List<OptionsList> = emptyList()
    /**
     * Options that carry nested option items, shown as the expanded list.
     */
    private var expandedOptionsList: List<OptionsList> = emptyList()

    lateinit var binding: ActivityRealtyTypeFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRealtyTypeFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()

        // With no extra, both lists stay empty. For input [A with null items, B with items],
        // optionsList becomes [A] and expandedOptionsList becomes [B], keeping their order.
        intent.extras?.getParcelableArrayList<OptionsList>("realty_type_list")?.let {
            optionsList = it.filter { it.getOptionItems() == null }
            expandedOptionsList = it.filter { it.getOptionItems() != null }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = RealtyTypeAdapter(
            shortItems = optionsList,
            expandedItems = expandedOptionsList,
            itemClickListener = {
                val intent = Intent()
                intent.putExtra("last_selected_id", it.getOptionId())
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
            buttonClickListener = {
                binding.recyclerView.scrollToPosition(0)
                supportActionBar?.title = getString(R.string.other_realty_type)
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up behaves like the system back button and leaves without setting a result.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpActionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            window.statusBarColor = Color.WHITE
            windowInsetsController.isAppearanceLightStatusBars = true
        }
        setSupportActionBar(binding.toolbar)
        // supportActionBar is nullable, hence the safe calls, and the title set here is later
        // replaced by the button callback.
        with(supportActionBar) {
            this?.title = getString(R.string.realty_type_toolbar)
            this?.setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {
        @JvmStatic
        fun launch(
            selectRealtyTypeResultLauncher: ActivityResultLauncher<Intent>,
            activity: Activity,
            items: List<OptionsList>
        ) {
            val intent = Intent(activity, RealtyTypeFormActivity::class.java)
            // Written under the same key that onCreate reads, and delivered through the caller's
            // launcher.
            intent.putParcelableArrayListExtra(
                "realty_type_list",
                items as ArrayList<out Parcelable>?
            )
            selectRealtyTypeResultLauncher.launch(intent)
        }
    }
}
