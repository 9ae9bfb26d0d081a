package app.wellness

import app.common2.AppUtils
import healthtips.ui.TipsAdapter
import tips.TipItem

/**
 * Opens a tapped tip's link (its underlined title). The tip keeps its link in id, the one field
 * of the row that the adapter does not show.
 */
class TipClickListener(private val fragment: WellnessFragment) : TipsAdapter.TipClickListener {
    override fun onTipClick(tip: TipItem) {
        AppUtils.openUrl(fragment.context, tip.id)
    }
}
