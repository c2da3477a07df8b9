/*
 * Shows a list of sort options and returns the one the user picks to the caller. A caller starts
 * it through launch, which packs the options under "sorting_list" and the current choice under
 * "selected_sort". onCreate reads the same keys back and builds a SortAdapter. The adapter's
 * callback sends the pick back under "selected_sort" with RESULT_OK and closes the screen. Leaving
 * by the up arrow or back sets no result, so the caller's launcher receives RESULT_CANCELED.
 */
package com.renvotix.dom.search_form_v2.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvotix.dom.search_form_v2.R
import com.renvotix.dom.search_form_v2.model.SearchFormItemSort
import com.renvotix.dom.search_form_v2.presentation.adapters.SortAdapter
import com.renvotix.resources.databinding.ActivitySortFormBinding

class SortFormActivity : AppCompatActivity() {
    /**
     * Assigned before anything else in onCreate; setUpActionBar reads binding.root and
     * binding.toolbar, so it must run after the inflate.
     */
    lateinit var binding: ActivitySortFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySortFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActionBar()

        val sortingList = intent.getParcelableArrayListExtra<SearchFormItemSort>("sorting_list")
        // A missing extra, or a null selectedValue passed to launch, falls back to
        // "inspected_sort".
        val selectedValue = intent.getStringExtra("selected_sort") ?: "inspected_sort"

        // Without the list no adapter is attached and the screen stays empty.
        if (sortingList != null) {
            SortAdapter(selectedValue, sortingList) { result ->
                setResult(RESULT_OK, Intent().apply {
                    putExtra("selected_sort", result)
                })
                finish()
            }.also { adapter ->
                binding.recyclerView.layoutManager = LinearLayoutManager(this)
                binding.recyclerView.adapter = adapter
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishing this way leaves the result unset.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUpActionBar() {
        // From API 23 the status bar is painted white, and its icons are switched to dark so they
        // stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
            window.statusBarColor = Color.WHITE
            windowInsetsController.isAppearanceLightStatusBars = true
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.sort_popup_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        @JvmStatic
        fun launch(
                selectSortResultLauncher: ActivityResultLauncher<Intent>,
                activity: Activity,
                sortingList: List<SearchFormItemSort>,
                selectedValue: String?
        ) {
            val intent = Intent(activity, SortFormActivity::class.java)
            // Copied into an ArrayList because the Parcelable list extra requires that type.
            intent.putParcelableArrayListExtra("sorting_list", ArrayList(sortingList))
            intent.putExtra("selected_sort", selectedValue)
            selectSortResultLauncher.launch(intent)
        }
    }
}
