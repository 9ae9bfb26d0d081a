// Process-wide state of the app's own code and the padding calls that the shrinker gathered into this class; Kotlin, because Dp (a value class) has no Java form.
package androidx.activity

import android.media.MediaPlayer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renletix.obnetec.api.model.user.CustomerInfo

object q_2 {
    // The media player of the Juniper session, and whether it is playing; released on dispose.
    @JvmField var B: MediaPlayer? = null
    @JvmField var C: Boolean = false
    // The signed-in customer; set on login, read by the screens that need the member's details.
    @JvmField var E: CustomerInfo? = null

    // Padding in dp on all sides; on each pair of sides; on each side. A set bit of mask leaves that side at 0
    // (start 1, top 2, end 4, bottom 8; horizontal 1, vertical 2), as the defaults of the Compose calls do.
    @JvmStatic fun Z(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    @JvmStatic fun a0(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun b0(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(pick(horizontal, mask, 1).dp, pick(vertical, mask, 2).dp)
    @JvmStatic fun c0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun d0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(pick(start, mask, 1).dp, pick(top, mask, 2).dp, pick(end, mask, 4).dp, pick(bottom, mask, 8).dp)

    // Padding values in dp for content such as a button's or a list's.
    @JvmStatic fun e(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)
    @JvmStatic fun f(horizontal: Float, mask: Int): PaddingValues = PaddingValues(pick(horizontal, mask, 1).dp, 0.dp)
    @JvmStatic fun h(horizontal: Float, vertical: Float, mask: Int): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

    private fun pick(value: Float, mask: Int, bit: Int): Float = if (mask and bit != 0) 0f else value
}
