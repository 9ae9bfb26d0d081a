/*
 * Shows a titled list section that the user expands or collapses by tapping the title. The
 * starting state comes from an XML attribute. Each toggle flips expanded, animates the change in
 * the list's visibility, rotates the arrow icon and rewrites the title's accessibility text, so
 * all three stay in step.
 */
package com.renletix.obnetec.ui.appointments.future.view

import android.content.Context
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renletix.obnetec.R

class SubsidiaryFollowupDatesCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val expandIcon: ImageView
    private val title: TextView
    private val followupDatesListView: RecyclerView

    /**
     * Single source of the open state: list visibility, icon rotation (180 when open, 0 when
     * closed) and the content description are all derived from it.
     */
    private var expanded: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tab_layout, this, true)
        expandIcon = findViewById(R.id.expandIcon)!!
        title = findViewById(R.id.tvFollowupDatesTitle)!!
        val titleIcon: ImageView = findViewById(R.id.titleIcon)!!
        followupDatesListView = findViewById(R.id.followupDatesListView)!!
        // Reads the first attribute of the styleable set and defaults to expanded when it is
        // absent; recycle sits in finally so the TypedArray is returned even if reading throws.
        this.context.obtainStyledAttributes(
            attrs,
            R.styleable.SubsidiaryFollowupAppointmentsDatesView,
            0,
            0
        ).run {
            try {
                expanded =
                    getBoolean(
                        0,
                        true
                    )
            } finally {
                recycle()
            }
        }
        followupDatesListView.visibility = if (!expanded) View.GONE else View.VISIBLE
        expandIcon.rotation = if (expanded) 180F else 0F
        updateContentDescription()
        // rootView is read during construction, before this view has a parent, so it is normally
        // this view itself; the click handler then animates inside whatever parent the view has at
        // click time.
        val root = rootView
        title.setOnClickListener { view -> onTitleClicked(root, view) }
    }

    private fun onTitleClicked(root: View, view: View) {
            expanded = !expanded
            val transition =
                TransitionInflater.from(view.context).inflateTransition(R.transition.visibility_anim)
            // Expanding animates over 300 ms and collapsing over 200 ms.
            transition.setDuration(if (expanded) 300L else 200L)
            // The cast fails if the view has no ViewGroup parent when clicked;
            // beginDelayedTransition has to run before the visibility change so that the
            // transition can capture both the before and after states.
            TransitionManager.beginDelayedTransition(root.parent as ViewGroup, transition)
            followupDatesListView.visibility = (if (expanded) View.VISIBLE else View.GONE)
            updateContentDescription()
            expandIcon.rotation = if (expanded) 180F else 0F
    }

    /**
     * Appends the action the next tap will perform; for example, when expanded the result is the
     * title text followed by the collapse_section string. It must be rerun after any change to the
     * title or the state.
     */
    private fun updateContentDescription() {
        title.contentDescription =
            if (expanded) title.text.toString() + context.resources.getString(R.string.collapse_section) else title.text.toString() + context.resources.getString(
                R.string.expand_section
            )
    }

    /**
     * The description embeds the title text, so it is refreshed as well.
     */
    fun setTitle(text: String) {
        title.text = text
        updateContentDescription()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun onFollowupDateClick(customView: SubsidiaryFollowupDatesCustomView, root: View, view: View) {
            customView.onTitleClicked(root, view)
        }
    }
}
