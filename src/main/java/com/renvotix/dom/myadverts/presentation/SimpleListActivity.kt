/*
 * Shows a titled single-choice list of Pair items passed in the launching intent and returns the
 * chosen position to the caller. onCreate reads the extras data_for_displaying, last_selected_id
 * and title, then builds a SimpleListAdapter that owns the selection. The OK button finishes with
 * RESULT_OK and a position extra taken from the adapter. Cancel finishes without setting a result,
 * so the caller gets the default canceled result. The base context is wrapped by LocaleProvider
 * before the activity uses it.
 */
package com.renvotix.dom.myadverts.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvotix.core.LocaleProvider
import com.renvotix.dom.myadverts.R
import com.renvotix.dom.myadverts.dto.Pair
import com.renvotix.dom.myadverts.presentation.adapters.SimpleListAdapter

class SimpleListActivity : AppCompatActivity() {

    private var dataForDisplaying = arrayListOf<Pair>()
    private lateinit var simpleListAdapter: SimpleListAdapter
    private lateinit var recyclerView: RecyclerView
    private var lastSelectedId = 0
    private lateinit var okButton: TextView

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleProvider.updateLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)
        recyclerView = findViewById(R.id.recyclerView)
        findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            finish()
        }
        okButton = findViewById(R.id.ok_button)
        okButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra("position", simpleListAdapter.getLastSelectedPosition())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        val extras = intent.extras
        if (extras != null) {
            dataForDisplaying =
                extras.getParcelableArrayList("data_for_displaying") ?: arrayListOf()
            // A missing last_selected_id reads as 0, so the first row starts checked.
            lastSelectedId = extras.getInt("last_selected_id")
            findViewById<TextView>(R.id.dialog_title).text =
                extras.getString("title", getString(R.string.choose_from_list))
        }
        // This must run after the extras are read, because the adapter takes the list and the
        // selection when it is constructed.
        initAdapter()
    }

    private fun initAdapter() {
        simpleListAdapter = SimpleListAdapter(dataForDisplaying, lastSelectedId)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = simpleListAdapter
        recyclerView.setHasFixedSize(true)
    }
}
