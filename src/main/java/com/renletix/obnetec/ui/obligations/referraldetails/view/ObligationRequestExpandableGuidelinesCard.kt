/*
 * A card with a guidelines section, an arrow button and an underlined email link. Both clicks go
 * to a single GuidelinesListener, which is set through setOnClickListener. toggle only turns the
 * arrow by 180 degrees and starts a delayed transition. The caller then shows or hides
 * expandableContent and keeps isExpanded in step, so those layout changes animate. Each
 * constructor inflates the same layout and wires the same listeners.
 */
package com.renletix.obnetec.ui.obligations.referraldetails.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager

import com.renletix.obnetec.R

import transition.ExpandTransition

class ObligationRequestExpandableGuidelinesCard : CardView {
    companion object {
        const val DEFAULT_VALUE = 0

        /** The arrow's click: hands it to the listener. */
        @JvmStatic
        fun onToggleClicked(card: ObligationRequestExpandableGuidelinesCard) {
            card.guidelinesListener?.onArrowClicked()
        }

        /** The email's click: hands the shown address to the listener. */
        @JvmStatic
        fun onEmailClicked(card: ObligationRequestExpandableGuidelinesCard) {
            card.guidelinesListener?.onEmailClicked(card.emailText.text.toString())
        }
    }

    /**
     * This field is public so callers can change the content's visibility. Nothing in this class
     * changes it.
     */
    @JvmField val expandableContent: ConstraintLayout
    @JvmField val arrowButton: ImageButton
    private val emailText: TextView
    /**
     * Stays null until setOnClickListener is called. Until then, the safe calls drop arrow and
     * email clicks.
     */
    private var guidelinesListener: GuidelinesListener? = null
    /**
     * Starts true, and toggle does not change it. Callers must update it themselves.
     */
    @JvmField var isExpanded = true
    /**
     * Held so that toggle can end a running rotation before starting the next one.
     */
    private var arrowAnimator: ObjectAnimator? = null

    interface GuidelinesListener {
        fun onArrowClicked()
        fun onEmailClicked(email: String)
    }

    /**
     * All three constructors repeat the same setup, so any change here must be made in each of
     * them.
     */
    constructor(context: Context) : super(context) {
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.obligations_request_view_expandable_guidelines, this, true)
        expandableContent = findViewById(R.id.clExpandableContent)
        arrowButton = findViewById(R.id.ibArrow)
        arrowButton.setOnClickListener { guidelinesListener?.onArrowClicked() }
        emailText = findViewById(R.id.tvEmail)
        // OR-ing keeps the existing paint flags and adds the underline.
        emailText.paintFlags = emailText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        emailText.setOnClickListener { guidelinesListener?.onEmailClicked(emailText.text.toString()) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.obligations_request_view_expandable_guidelines, this, true)
        expandableContent = findViewById(R.id.clExpandableContent)
        arrowButton = findViewById(R.id.ibArrow)
        arrowButton.setOnClickListener { guidelinesListener?.onArrowClicked() }
        emailText = findViewById(R.id.tvEmail)
        emailText.paintFlags = emailText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        emailText.setOnClickListener { guidelinesListener?.onEmailClicked(emailText.text.toString()) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.obligations_request_view_expandable_guidelines, this, true)
        expandableContent = findViewById(R.id.clExpandableContent)
        arrowButton = findViewById(R.id.ibArrow)
        arrowButton.setOnClickListener { guidelinesListener?.onArrowClicked() }
        emailText = findViewById(R.id.tvEmail)
        emailText.paintFlags = emailText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        emailText.setOnClickListener { guidelinesListener?.onEmailClicked(emailText.text.toString()) }
    }

    /**
     * Looks up the title view on every call. Returns an empty string when the view's text is null.
     */
    fun getTitle(): CharSequence {
        val titleView = findViewById<TextView>(R.id.title)
        return titleView.text ?: ""
    }

    fun setEmail(email: String) {
        emailText.text = email
    }

    /**
     * This is a separate overload from View.setOnClickListener(OnClickListener). Each call
     * replaces the previous listener.
     */
    fun setOnClickListener(guidelinesClickListener: GuidelinesListener) {
        guidelinesListener = guidelinesClickListener
    }

    fun toggle() {
        arrowAnimator?.end()
        var angle = arrowButton.rotation.toInt()
        // Flips between 0 and 180 degrees: 0 xor 180 = 180 and 180 xor 180 = 0. A running rotation
        // is ended first, so the rotation is exactly 0 or 180 here.
        angle = angle xor 180
        // Animates from the current rotation to the flipped angle over 300 ms.
        val objectAnimator = ObjectAnimator.ofFloat(arrowButton, "rotation",
            arrowButton.rotation, angle.toFloat())
        objectAnimator.duration = 300
        arrowAnimator = objectAnimator
        objectAnimator.start()
        // Records the current layout, so changes the caller makes to the card in the same frame
        // animate with ExpandTransition.
        TransitionManager.beginDelayedTransition(this, ExpandTransition())
    }
}
