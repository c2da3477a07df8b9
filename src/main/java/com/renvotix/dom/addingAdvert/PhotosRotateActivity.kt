/*
 * Shows photos passed in through intent extras in a two-column grid where they can be dragged into
 * a new order, and sends the final list on when the user confirms. When the caller asks for
 * optimization, each photo is first processed on an IO thread into a private folder and added to
 * photoUrlList as it finishes, with the grid refreshed on the main thread. The adapter reports
 * removals and replacements back through the photoAdapterFunctions callbacks, which collect them
 * in removedPhotoUrls and updatedPhotoUrls. The ready button either opens the adding screen with
 * the adapter's list or returns that list, with both collected lists, as the activity result.
 */
package com.renvotix.dom.addingAdvert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.flurry.android.FlurryAgent
import com.renvotix.common.customException.MinPhotoSizeException
import com.renvotix.common.dataProviders.ConnectionDetector
import com.renvotix.dom.R
import com.renvotix.dom.adapters.GridRotatePhotosAdapterV2
import com.renvotix.dom.adapters.ItemMoveCallback
import com.renvotix.dom.adapters.photoAdapterFunctions
import com.renvotix.dom.dataProviders.DeviceParams
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotosRotateActivity : AppCompatActivity(), photoAdapterFunctions {
    private lateinit var connectionDetector: ConnectionDetector

    private lateinit var sPref: SharedPreferences
    private lateinit var photoIntent: Intent

    /**
     * Given to the adapter when it is created; this class adds to it or replaces items in it, then
     * calls notifyDataSetChanged.
     */
    val photoUrlList = ArrayList<String>()

    private var realtyId = 0

    private lateinit var gridView: RecyclerView
    lateinit var gridRotatePhotosAdapter: GridRotatePhotosAdapterV2

    private lateinit var toolbar: Toolbar

    /**
     * Both lists only grow during the session and are read only in the result branch of
     * photosReadyAction.
     */
    private val removedPhotoUrls = ArrayList<String>()
    private val updatedPhotoUrls = ArrayList<String>()

    /**
     * Makes the size warning appear once per activity, even when several photos are too small.
     */
    var minSizePhotoDialogShown = false

    /**
     * Cancelled in onDestroy, so main-thread steps of the optimization coroutine do not touch
     * views after the activity is gone.
     */
    private val uiScope: CoroutineScope = MainScope()

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photos_rotate)

        sPref = getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE)
        connectionDetector = ConnectionDetector(this)
        setupActionBar()

        val params = HashMap<String, String>()
        // A stored user_id above zero counts as logged in for the analytics event.
        params["login_status"] = if (sPref.getInt("user_id", 0) > 0) "true" else "false"
        FlurryAgent.logEvent("rotate_photos", params)

        photoIntent = intent
        realtyId = photoIntent.getIntExtra("realty_id", 0)
        val mainPhotoUrl = photoIntent.getStringExtra("mainPhotoUrl") ?: ""

        gridView = findViewById<View>(R.id.gridView) as RecyclerView
        val searchButton = findViewById<View>(R.id.search_button) as Button
        val loadPhotoProgress: View = findViewById(R.id.photo_loader_progress)

        gridRotatePhotosAdapter = GridRotatePhotosAdapterV2(photoUrlList, mainPhotoUrl, realtyId, this)
        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(this, 2)
        gridView.layoutManager = gridLayoutManager
        gridView.adapter = gridRotatePhotosAdapter

        // ItemTouchHelper with the adapter's callback enables drag-to-reorder on the grid.
        val callback = ItemMoveCallback(gridRotatePhotosAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(gridView)

        val photoUrls = photoIntent.getStringArrayExtra("photo_urls") ?: emptyArray()
        val photoUrlCount = photoUrls.size

        val needOptimizePhotos = photoIntent.getBooleanExtra("need_optimize_photo", false)

        if (needOptimizePhotos) {
            val filesDir = filesDir
            // Optimized copies go into a subfolder of app-private storage, created on first use.
            val outputDir = File(filesDir, "for_dom_adding")
            if (!outputDir.exists())
                outputDir.mkdirs()

            loadPhotoProgress.visibility = View.VISIBLE

            // Runs on the main thread, moves the per-photo work to IO, and switches back to Main
            // for each list change, because the adapter may only be touched there.
            uiScope.launch {
                withContext(Dispatchers.IO) {
                    photoUrls.indices.forEach { i ->

                        try {
                            val optimizedFileName = DeviceParams.getOptimizedAddingPhotoOrException(
                                photoUrls[i], outputDir.absolutePath)
                            withContext(Dispatchers.Main) {
                                // A null result adds nothing, so the grid can end up with fewer
                                // photos than were passed in.
                                optimizedFileName?.let { photoUrlList.add(it) }
                                // Refreshes only after even indices, for example after photos 0, 2
                                // and 4, to limit redraws. The refresh after the loop picks up the
                                // rest.
                                if (i % 2 == 0)
                                    gridRotatePhotosAdapter.notifyDataSetChanged()
                            }
                        }
                        catch (MinPhotoSizeExc: MinPhotoSizeException) {
                            // A photo below the minimum size is left out and the loop goes on. The
                            // dialog is launched on uiScope because it must be shown on the main
                            // thread.
                            if (!minSizePhotoDialogShown) {
                                minSizePhotoDialogShown = true
                                uiScope.launch { showMinSizePhotoDialog() }
                            }
                        }

                    }
                }

                loadPhotoProgress.visibility = View.GONE
                gridRotatePhotosAdapter.notifyDataSetChanged()
                // The button gets its listener only after every photo is processed, so tapping it
                // earlier does nothing.
                searchButton.setOnClickListener { photosReadyAction() }
            }
        }
        else {
            // subList(0, size) takes the whole array, so every passed path is shown unchanged.
            photoUrlList.addAll(photoUrls.toList().subList(0, photoUrlCount))

            searchButton.setOnClickListener { photosReadyAction() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.photo_rotate_menu, menu)
        return true
    }

    fun setupActionBar() {
        title = getString(R.string.photo_edditing_title)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    /**
     * Lets the adapter reach this activity as a Context.
     */
    override fun getActivityContext(): Context {
        return this
    }

    override fun photoRemoved(photoUrl: String) {
        removedPhotoUrls.add(photoUrl)
    }

    override fun photoUpdated(photoUrl: String, newPhotoUrl: String) {
        // If photoUrl contains an entry already in the list, the last such entry is overwritten
        // with photoUrl. Otherwise photoUrl is appended. For example, with "a.jpg" stored,
        // "x/a.jpg" replaces it. The list keeps the old URL, not newPhotoUrl.
        val updatedPhotoUrlsSize = updatedPhotoUrls.size
        if (updatedPhotoUrlsSize > 0) {
            var indexToReplace: Int? = null

            for (i in 0 until updatedPhotoUrlsSize) {
                val existingUrl = updatedPhotoUrls[i]
                if (photoUrl.contains(existingUrl)) {
                    indexToReplace = i
                }
            }

            if (indexToReplace != null) {
                updatedPhotoUrls[indexToReplace] = photoUrl
            }
            else {
                updatedPhotoUrls.add(photoUrl)
            }
        }
        else {
            updatedPhotoUrls.add(photoUrl)
        }

        val photoUrlListSize = this.photoUrlList.size

        // Every photoUrlList item that is a substring of photoUrl is swapped for newPhotoUrl, so
        // one call can replace several items.
        for (j in 0 until photoUrlListSize) {
            val currentItem = this.photoUrlList[j]

            if (photoUrl.contains(currentItem)) {
                this.photoUrlList[j] = newPhotoUrl
            }
        }
    }

    private fun showMinSizePhotoDialog() {
        AlertDialog.Builder(ContextThemeWrapper(this, R.style.DialogBaseTheme))
            .setTitle(R.string.min_size_photo_dialog_title)
            .setMessage(R.string.min_size_photo_dialog_message)
            .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    private fun photosReadyAction() {
        // With no connection, the no-internet screen opens, this activity stays open, and nothing
        // is returned.
        if (connectionDetector.isConnectingToInternet()) {
            val dataList = gridRotatePhotosAdapter.dataList
            // Only whether the extra is present matters here, not its value.
            val fromAddAdvert = photoIntent.hasExtra("open_adding")
            if (fromAddAdvert) {
                val intent = Intent(this, AddingAdvertActivity::class.java)
                intent.putExtra("photo_urls", dataList)
                intent.putExtra("mainPhotoUrl", gridRotatePhotosAdapter.selectedPhotoUrl)

                this.startActivity(intent)
            }
            else {
                val result = Intent()
                result.putStringArrayListExtra("removed_photo_urls", removedPhotoUrls)
                result.putStringArrayListExtra("updated_photo_urls", updatedPhotoUrls)

                result.putExtra("photo_urls", dataList)
                result.putExtra("mainPhotoUrl", gridRotatePhotosAdapter.selectedPhotoUrl)
                setResult(Activity.RESULT_OK, result)
            }

            // Runs in both branches. In the adding branch, no result is set before finishing.
            finish()
        } else
            DeviceParams.startNoInternetActivity(this)
    }
}
