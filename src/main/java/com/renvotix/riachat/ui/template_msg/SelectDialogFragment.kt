/*
 * Shows a list of SelectModel rows in a dialog and reports a tapped row, together with the dialog
 * itself, to a SelectDialogCallback. Items and callback come in through the constructor, not
 * fragment arguments, so they do not survive re-creation by the system. onViewCreated wires a
 * RecyclerView to a SelectAdapter with a custom divider. onResume then sizes the window to the
 * screen width minus a fixed margin.
 */
package com.renvotix.riachat.ui.template_msg

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvotix.common.base.BaseAdapterCallback
import com.renvotix.riachat.R
import com.renvotix.riachat.util.getPx

class SelectDialogFragment(
    private val items: List<SelectModel> = emptyList(),
    val dialogCallback: SelectDialogCallback<SelectModel>? = null
) : DialogFragment() {

    /**
     * A tap does not close the dialog; the receiver gets the dialog and dismisses it. With no
     * dialogCallback, taps do nothing.
     */
    private val adapterCallback = object : BaseAdapterCallback<SelectModel> {
        override fun onItemClick(view: View, model: SelectModel) {
            dialogCallback?.onItemClick(this@SelectDialogFragment, model)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or process restore, it has lost its items and callback, so
        // it closes instead of showing an empty list.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Only a first sizing: onResume runs after onStart and replaces this width with the
        // narrower one.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.select_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(view.context)
        // The list is submitted before the adapter is attached, so rows are ready when the
        // RecyclerView first lays out.
        val adapter = SelectAdapter(adapterCallback).also {
            it.submitList(items)
        }
        mRecyclerView.adapter = adapter
        val itemDecoration = DividerItemDecoration(mRecyclerView.context, DividerItemDecoration.VERTICAL).also {
            // If the divider drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(view.context, R.drawable.divider_drawable)?.let { drawable ->
                it.setDrawable(drawable)
            }
        }
        mRecyclerView.addItemDecoration(itemDecoration)
    }

    override fun onResume() {
        val window = dialog?.window
        if (window != null) {
            val size = Point()
            val display = window.windowManager.defaultDisplay
            display.getSize(size)
            // For example, a 1080 px wide screen where getPx(72) gives 216 px makes the dialog 864
            // px wide.
            val width = size.x - getPx(72) // set width 72 dp less than screen width
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        super.onResume()
    }

    companion object
}
