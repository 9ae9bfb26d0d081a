/*
 * A collapsible card with a title, a body in two parts and a tappable email address, driven by an
 * ExpandCardState bound in setupViewModel. Each constructor inflates the layout, looks up the
 * child views and points the observer-facing alias fields at the same views. Tapping the title
 * flips the state's expanded value and pushes it into expandedFlag, whose registered observer
 * updates the card. Tapping the email builds an email intent from the shown address, starts it
 * when it can be handled, and otherwise sets clickEvent. Until setupViewModel has run, viewModel
 * is null and both taps do nothing.
 */
package com.renletix.obnetec.ui.custom.expandcard

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.renletix.obnetec.R
import ui.expandcard.ArrowRotationObserver
import ui.expandcard.DetailObserver
import ui.expandcard.ExpandCardState
import ui.expandcard.SubtitleObserver
import ui.expandcard.TitleObserver
import ui.expandcard.UnderlinedTextObserver
import app.common2.Analytics

class ExpandableCardWithEmailView : ConstraintLayout {
    /**
     * Stays null until setupViewModel, and both companion actions check for null before doing
     * anything.
     */
    var viewModel: ExpandCardState? = null

    lateinit var titleView: TextView
    lateinit var bodyView: TextView
    lateinit var bodyEndingView: TextView
    lateinit var emailView: TextView
    lateinit var arrowView: ImageView
    lateinit var bodyLayout: ConstraintLayout
    var lifecycleOwner: LifecycleOwner? = null

    // The names the ui.expandcard observers use for the same views.
    lateinit var subtitleView: TextView
    lateinit var detailView: TextView
    lateinit var actionView: TextView
    lateinit var expandableContent: ConstraintLayout

    companion object {
        @JvmStatic
        fun toggleExpanded(expandCardWithEmailView: ExpandableCardWithEmailView) {
            // The plain expanded field and the observable expandedFlag are kept equal, so false
            // becomes true in both, and the flag's observers see the new value.
            expandCardWithEmailView.viewModel?.let {
                it.expanded = !it.expanded
                it.expandedFlag.value = it.expanded
            }
        }

        @JvmStatic
        fun sendEmail(expandCardWithEmailView: ExpandableCardWithEmailView) {
            // The address is read from emailView's current text, so it is whatever actionText last
            // put there, not the layout default.
            expandCardWithEmailView.viewModel?.let {
                val email = expandCardWithEmailView.emailView.text.toString()
                val context = expandCardWithEmailView.context
                val intent = Analytics.createEmailIntent(email)
                // When Analytics.canHandle reports that nothing can take the intent, no activity
                // is started and clickEvent is set to null for its observers instead.
                if (Analytics.canHandle(intent, context)) {
                    context.startActivity(intent)
                } else {
                    it.clickEvent.value = null
                }
            }
        }
    }

    /**
     * All three constructors run the same steps, so a change to the setup must be made in each
     * one.
     */
    constructor(context: Context) : super(context) {
        // The layout is inflated into this view first, because every findViewById below looks only
        // among the children it adds.
        inflate(getContext(), R.layout.expandable_card_with_email_view, this)

        titleView = findViewById(R.id.textViewTitle)
        bodyView = findViewById(R.id.textViewBody)
        bodyEndingView = findViewById(R.id.textViewBodyEnding)
        emailView = findViewById(R.id.textViewEmail)
        arrowView = findViewById(R.id.imageViewArrow)
        bodyLayout = findViewById(R.id.constraintLayoutBody)
        subtitleView = bodyView
        detailView = bodyEndingView
        actionView = emailView
        expandableContent = bodyLayout

        titleView.setOnClickListener { toggleExpanded(this) }
        emailView.setOnClickListener { sendEmail(this) }
        // Both content descriptions are built once from the texts the layout holds at this point.
        emailView.contentDescription = String.format(context.getString(R.string.send_email_to, emailView.text))
        titleView.contentDescription = titleView.text.toString() + context.getString(R.string.view_content)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.expandable_card_with_email_view, this)

        titleView = findViewById(R.id.textViewTitle)
        bodyView = findViewById(R.id.textViewBody)
        bodyEndingView = findViewById(R.id.textViewBodyEnding)
        emailView = findViewById(R.id.textViewEmail)
        arrowView = findViewById(R.id.imageViewArrow)
        bodyLayout = findViewById(R.id.constraintLayoutBody)
        subtitleView = bodyView
        detailView = bodyEndingView
        actionView = emailView
        expandableContent = bodyLayout

        titleView.setOnClickListener { toggleExpanded(this) }
        emailView.setOnClickListener { sendEmail(this) }
        emailView.contentDescription = String.format(context.getString(R.string.send_email_to, emailView.text))
        titleView.contentDescription = titleView.text.toString() + context.getString(R.string.view_content)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.expandable_card_with_email_view, this)

        titleView = findViewById(R.id.textViewTitle)
        bodyView = findViewById(R.id.textViewBody)
        bodyEndingView = findViewById(R.id.textViewBodyEnding)
        emailView = findViewById(R.id.textViewEmail)
        arrowView = findViewById(R.id.imageViewArrow)
        bodyLayout = findViewById(R.id.constraintLayoutBody)
        subtitleView = bodyView
        detailView = bodyEndingView
        actionView = emailView
        expandableContent = bodyLayout

        titleView.setOnClickListener { toggleExpanded(this) }
        emailView.setOnClickListener { sendEmail(this) }
        emailView.contentDescription = String.format(context.getString(R.string.send_email_to, emailView.text))
        titleView.contentDescription = titleView.text.toString() + context.getString(R.string.view_content)
    }

    /**
     * Binds the card to its state: the texts follow title, subtitle (body), detail (body ending)
     * and actionText (the email address, underlined); expandedFlag expands or collapses the body,
     * turns the arrow and names the state in the title's content description.
     */
    fun setupViewModel(viewModel: ExpandCardState, lifecycleOwner: LifecycleOwner) {
        // The state is stored before the observers are registered, so the companion click actions
        // find it once binding is done.
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        // Each observer is tied to lifecycleOwner, so it receives updates only while that owner is
        // active.
        viewModel.title.observe(lifecycleOwner, TitleObserver(this))
        viewModel.subtitle.observe(lifecycleOwner, SubtitleObserver(this))
        viewModel.detail.observe(lifecycleOwner, DetailObserver(this))
        viewModel.actionText.observe(lifecycleOwner, UnderlinedTextObserver(this))
        viewModel.expandedFlag.observe(lifecycleOwner, ArrowRotationObserver(this))
        // Writing the stored expanded value back into expandedFlag makes its observer bring the
        // card in line with that value right after binding.
        viewModel.expandedFlag.value = viewModel.expanded
    }
}
