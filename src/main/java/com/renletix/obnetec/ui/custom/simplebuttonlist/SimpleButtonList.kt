/*
 * A vertical list of text buttons with one label per string. setData replaces the labels, and a
 * single callback receives the index of the tapped button. The view's own Adapter holds both the
 * labels and the callback, and each constructor installs a new empty Adapter.
 */
package com.renletix.obnetec.ui.custom.simplebuttonlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renletix.obnetec.R
import app.common2.AppUtils

class SimpleButtonList : RecyclerView {

    constructor(context: Context) : super(context) {
        layoutManager = LinearLayoutManager(getContext())
        adapter = Adapter(emptyList())
    }

    fun setData(data: List<String>) {
        // The cast requires that the adapter is still the Adapter installed by a constructor; any
        // other adapter throws here.
        val adapter = this.adapter as Adapter
        adapter.dataSet = data
        // The whole list is rebound, since no finer change notice is sent.
        adapter.notifyDataSetChanged()
    }

    fun setOnButtonClickListener(l: (index: Int) -> Unit) {
        val adapter = this.adapter as Adapter
        // The callback is read at click time, so it can be set before or after setData.
        adapter.onButtonClick = l
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(getContext())
        adapter = Adapter(emptyList())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutManager = LinearLayoutManager(getContext())
        adapter = Adapter(emptyList())
    }

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tvText)

    }

    class Adapter(var dataSet: List<String>) : RecyclerView.Adapter<ButtonViewHolder>() {
        var onButtonClick: ((Int) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_button_switch, parent, false)
            return ButtonViewHolder(view)
        }

        override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
            val button = dataSet[position]
            holder.textView.text = button
            holder.textView.contentDescription =
                AppUtils.formatIfNotEmpty(holder.textView.context, button, R.string.button)
            // The index passed to the callback is the position at bind time, which matches the
            // label's index in dataSet.
            holder.textView.setOnClickListener { onButtonClick?.invoke(position) }
        }

        override fun getItemCount(): Int = dataSet.size
    }
}
