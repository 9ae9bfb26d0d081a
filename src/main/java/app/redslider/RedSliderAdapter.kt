/*
 * Binds a fixed list of RedSliderEntry items to cards, widening each card when it is created to
 * suit the screen width and styling its action button by the highlighted flag. Every button click
 * is handed to ActionClickListener together with this adapter and the entry. Spacing differs by
 * mode: indented items get relative padding, otherwise the first item shows a start spacer and the
 * last shows an end spacer.
 */
package app.redslider

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ActionClickListener
import app.common2.DensityUtils
import app.redslider2.RedSliderEntry
import kotlin.math.roundToInt
import com.renletix.obnetec.R

internal class RedSliderAdapter(
    private val context: Context,
    private val dataSet: List<RedSliderEntry>,
    private val highlighted: Boolean,
    @JvmField val listener: EntryClickListener,
    private val indented: Boolean
) : RecyclerView.Adapter<RedSliderAdapter.SlideViewHolder>() {
    /**
     * Finds the child views once per inflated view, so binding does not repeat the lookups.
     */
    class SlideViewHolder(main: View) : RecyclerView.ViewHolder(main) {
        val actionButton: Button
        val imageView: ImageView
        val textView: TextView
        val startSpacer: View
        val endSpacer: View

        init {
            textView = main.findViewById(R.id.textViewTitle)
            imageView = main.findViewById(R.id.imageViewHeader)
            actionButton = main.findViewById(R.id.button_action)
            endSpacer = main.findViewById(R.id.endDummy)
            startSpacer = main.findViewById(R.id.startDummy)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.red_slider_container, parent, false)
        val cardView = v.findViewById<CardView>(R.id.cardViewRedSliderItem)
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Pixels per dp: a densityDpi of 420 gives 420 / 160 = 2.625.
        val density = Resources.getSystem().displayMetrics.densityDpi / 160f
        val screenWidthDp = displayMetrics.widthPixels / density
        val cardWidthDp = cardView.layoutParams.width / density

        // With a 411 dp wide screen and a 320 dp card, the gap is 91 dp, which is more than 60, so
        // the card becomes 300 dp; otherwise it becomes 270 dp.
        val baseWidthDp = if (screenWidthDp - cardWidthDp > 60f) 300f else 270f
        cardView.layoutParams.width = DensityUtils.dpToPx(baseWidthDp).roundToInt()
        return SlideViewHolder(v)
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val data = dataSet[position]
        holder.actionButton.text = data.buttonText
        holder.textView.text = data.title
        // data.index is passed as a drawable resource id.
        holder.imageView.setImageResource(data.index)
        if (highlighted) {
            holder.actionButton.run {
                setBackgroundResource(R.drawable.red_slider_button_background)
                setTextColor(ContextCompat.getColor(this@RedSliderAdapter.context, R.color.secondaryColor))
            }
        } else {
            holder.actionButton.run {
                setBackgroundResource(R.drawable.red_slider_button_border)
                setTextColor(ContextCompat.getColor(this@RedSliderAdapter.context, R.color.listEntryTypeColor))
            }
        }
        holder.actionButton.setOnClickListener(ActionClickListener(this, data, 14))
        // In indented mode the spacers keep whatever visibility the layout or an earlier bind gave
        // them.
        if (indented) {
            val now = DensityUtils.dpToPx(30f)
            val then = DensityUtils.dpToPx(40f)
            holder.itemView.setPaddingRelative(now.toInt(), 0, then.toInt(), 0)
        } else if (position == 0) {
            holder.endSpacer.visibility = View.GONE
            holder.startSpacer.visibility = View.VISIBLE
        } else if (position == itemCount - 1) {
            holder.startSpacer.visibility = View.GONE
            holder.endSpacer.visibility = View.VISIBLE
        } else {
            holder.startSpacer.visibility = View.GONE
            holder.endSpacer.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
