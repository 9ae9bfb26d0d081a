/*
 * Draws one ranged lab result as a scale with min and max labels and a marker showing where the
 * result falls. setDataAndListeners is the entry point. It fills the scale labels and units, lets
 * setRange show the marker and result label that match the result type, and then builds a spoken
 * description for the container. The description reads back the label texts set just before it, so
 * setAccessibility must run after them. Each view lookup below ends in !!, so construction throws
 * if the layout lacks any of these ids.
 */
package app.labs.ui2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.labs.ui.BaseLabResultView
import com.obnetec.labssdk.R
import com.obnetec.labssdk.config.LabsSdkConfig
import com.obnetec.labssdk.data.labresults.model.LabsSdkLabResultUIData
import com.obnetec.labssdk.sdk.model.LabsSdkResultType

class LabsRangeItemView(
    context: Context,
    config: LabsSdkConfig
) : BaseLabResultView(context, config) {

    override fun getLayoutResId(): Int = R.layout.labs_sdk_item_range

    //region Views
    private val tvScaleMinText = findViewById<TextView>(R.id.tvScaleMinText)!!
    private val tvScaleMaxText = findViewById<TextView>(R.id.tvScaleMaxText)!!
    private val tvUnits = findViewById<TextView>(R.id.tvUnits)!!
    private val tvResult = findViewById<TextView>(R.id.tvResult)!!
    private val tvResultMin = findViewById<TextView>(R.id.tvResultMin)!!
    private val tvResultMax = findViewById<TextView>(R.id.tvResultMax)!!
    private val vBlueCircle = findViewById<View>(R.id.vBlueCircle)!!
    private val vRedCircleMax = findViewById<View>(R.id.vRedCircleMax)!!
    private val vRedCircleMin = findViewById<View>(R.id.vRedCircleMin)!!
    private val clContainer = findViewById<ConstraintLayout>(R.id.clContainer)!!
    //endregion

    override fun onRetry() {}

    /**
     * Empty when no units are shown, otherwise the localized units prefix, a space and the units
     * text, so the range sentence gets no dangling label for unitless tests.
     */
    private val testUnitText: String
        get() = if (tvUnits.text.isNullOrEmpty()) ""
        else resources.getString(R.string.labs_sdk_accessibility_test_info_units) + " " + tvUnits.text

    private fun setAccessibility(data: LabsSdkLabResultUIData) {
        val rangeName = context.resources.getString(R.string.labs_sdk_accessibility_range_name, data.testDesc)
        val min = tvScaleMinText.text
        val max = tvScaleMaxText.text
        val testUnitText = this.testUnitText
        val resultNumber = data.result
        // The min and max come from the scale labels already set in setDataAndListeners, followed
        // by the units phrase and the raw result.
        val rangeResults = context.resources.getString(R.string.labs_sdk_accessibility_range_result, min, max, testUnitText, resultNumber)
        // Only the two irregular types count as abnormal; every other type, including ones
        // setRange ignores, gets an empty suffix.
        val isAbnormal = data.resultType == LabsSdkResultType.RANGED_IRREGULAR_LOW || data.resultType == LabsSdkResultType.RANGED_IRREGULAR_HIGH
        val abnormal = if (isAbnormal) context.resources.getString(R.string.labs_sdk_accessibility_range_abnormal) else ""
        // When the result is normal the empty suffix leaves a trailing space in the description.
        val accessibilityText = "$rangeName $rangeResults $abnormal"
        // The description goes on the container, so assistive tools read the whole row as one
        // item.
        clContainer.contentDescription = accessibilityText
    }

    private fun setInRangeCircleLocation(data: LabsSdkLabResultUIData) {
        val result = data.result.toFloat()
        val min = data.minLim.toFloat()
        val max = data.maxLim.toFloat()
        // The bias is the result's fraction of the way from min to max. For example, min 10, max
        // 20 and result 15 give (15 - 10) / (20 - 10) = 0.5, which centres the blue marker, while
        // 10 gives 0 (far left) and 20 gives 1 (far right).
        val bias = (result - min) / (max - min)
        val layoutParams = vBlueCircle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = bias
        // Assigning the params back is what makes the view apply the new bias.
        vBlueCircle.layoutParams = layoutParams
    }

    /**
     * Each branch sets all six marker views explicitly, so no visibility from an earlier call
     * survives. INVISIBLE rather than GONE keeps the hidden views in place for constraints. Types
     * other than these three change nothing.
     */
    private fun setRange(data: LabsSdkLabResultUIData) {
        val uiType = data.resultType
        when (uiType) {
            LabsSdkResultType.RANGED_REGULAR -> {
                vRedCircleMin.visibility = View.INVISIBLE
                tvResultMin.visibility = View.INVISIBLE
                vRedCircleMax.visibility = View.INVISIBLE
                tvResultMax.visibility = View.INVISIBLE
                tvResult.visibility = View.VISIBLE
                vBlueCircle.visibility = View.VISIBLE
                tvResult.text = data.result
                // Only in-range results are positioned by value; the out-of-range markers stay at
                // their layout positions.
                setInRangeCircleLocation(data)
            }
            LabsSdkResultType.RANGED_IRREGULAR_LOW -> {
                tvResult.visibility = View.INVISIBLE
                vBlueCircle.visibility = View.INVISIBLE
                vRedCircleMax.visibility = View.INVISIBLE
                tvResultMax.visibility = View.INVISIBLE
                vRedCircleMin.visibility = View.VISIBLE
                tvResultMin.visibility = View.VISIBLE
                tvResultMin.text = data.result
            }
            LabsSdkResultType.RANGED_IRREGULAR_HIGH -> {
                tvResult.visibility = View.INVISIBLE
                vBlueCircle.visibility = View.INVISIBLE
                vRedCircleMin.visibility = View.INVISIBLE
                tvResultMin.visibility = View.INVISIBLE
                vRedCircleMax.visibility = View.VISIBLE
                tvResultMax.visibility = View.VISIBLE
                tvResultMax.text = data.result
            }
            else -> {}
        }
    }

    override fun setDataAndListeners(data: LabsSdkLabResultUIData) {
        tvScaleMinText.text = data.minLim
        tvScaleMaxText.text = data.maxLim
        tvUnits.text = data.units

        // setRange comes before setAccessibility, and the labels are filled first, because the
        // description reads them.
        setRange(data)
        setAccessibility(data)
    }
}
