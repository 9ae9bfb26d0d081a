/*
 * A vertical, non-nested-scrolling list of files backed by a FileListAdapter that reports open and
 * remove taps back to this view. Those taps are passed on to an optional FileListListener. Spacing
 * between rows comes from one item decoration, set in pixels from XML or in dp through
 * setVerticalSpacing. The adapter's filter can also be set from XML or in code.
 */
package com.renletix.obnetec.ui.custom.filelist

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.attachments.FileListAdapter
import com.renletix.obnetec.R
import app.common2.DensityUtils

class FileListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RecyclerView(context, attrs, defStyle), FileListAdapter.FileActionListener {

    @JvmField
    val adapter: FileListAdapter = FileListAdapter(context, this)
    private val spacingDecoration: SpacingItemDecoration = SpacingItemDecoration()
    private var listener: FileListListener? = null

    fun setErrorText(text: String) {
        // The text is passed straight to the adapter's filter property.
        adapter.filter = text
    }

    fun setVerticalSpacing(spacing: Float) {
        // The value arrives in dp and is converted to pixels, and the decorations are invalidated
        // so the rows are measured again with the new gap.
        spacingDecoration.spacing = DensityUtils.dpToPx(spacing).toInt()
        invalidateItemDecorations()
    }

    fun setListener(listener: FileListListener) {
        this.listener = listener
    }

    init {
        // Full width, with height following the content.
        this.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(spacingDecoration)
        itemAnimator = null
        setAdapter(adapter)
        if (attrs != null) {
            // getDimensionPixelSize already returns pixels, unlike setVerticalSpacing, and the
            // spacing falls back to 0 when the attribute is absent.
            val a = context.obtainStyledAttributes(attrs, R.styleable.FileListView, 0, 0)
            val type = a.getString(R.styleable.FileListView_fileError)
            if (type != null) adapter.filter = type
            val spacing = a.getDimensionPixelSize(R.styleable.FileListView_verticalSpacing, 0)
            spacingDecoration.spacing = spacing
            a.recycle()
        }
    }

    /**
     * Without a listener, open and remove taps are dropped.
     */
    override fun onOpen(id: String) {
        listener?.onFileOpen(id)
    }

    override fun onRemove(id: String) {
        listener?.onFileDelete(id)
    }

    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        var spacing = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter
            adapter?.let {
                // Every row except the last gets the gap below it; with 3 rows and spacing 8, rows
                // 0 and 1 get 8 px and row 2 gets none.
                if (parent.getChildAdapterPosition(view) != it.itemCount - 1) {
                    outRect.bottom = spacing
                }
            }
        }
    }

    interface FileListListener {
        fun onFileOpen(path: String)
        fun onFileDelete(path: String)
    }


}
