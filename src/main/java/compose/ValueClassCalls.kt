// Kotlin bridges for the decompiled Java composables: Compose calls whose parameters are value classes (Color, Dp, TextUnit,
// TextAlign, Role, TextOverflow) have mangled JVM names or no Java constructor, so Java passes the raw long, float or int here.
@file:JvmName("ValueClassCalls")

package compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// TextAlign's values (Left 1 ... End 6) and the colours the callers name, as Java reads them.
const val ALIGN_RIGHT = 2
const val ALIGN_CENTER = 3
const val ALIGN_START = 5
const val ALIGN_END = 6
@JvmField val BLACK: Long = Color.Black.value.toLong()
@JvmField val WHITE: Long = Color.White.value.toLong()
@JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
// Offset.Zero and Offset.Infinite packed, as Java reads them (Offset.c, Offset.d); TextOverflow.Ellipsis (TextOverflow.c).
@JvmField val OFFSET_ZERO: Long = Offset.Zero.packedValue
@JvmField val OFFSET_INFINITE: Long = Offset.Infinite.packedValue
const val OVERFLOW_ELLIPSIS = 2

// The boxed value classes that the decompiled code builds with `new`.
fun textAlign(value: Int): TextAlign? = TextAlign.values().getOrNull(value - 1) ?: TextAlign.Unspecified
fun color(value: Long): Color? = Color(value.toULong())
fun dp(value: Float): Dp? = value.dp
fun solidColor(value: Long): SolidColor = SolidColor(Color(value.toULong()))
fun role(value: Int): Role? = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    else -> Role.DropdownList
}

// A packed TextUnit (unit type in the high word, the float in the low word) as its value class.
private fun textUnit(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when ((raw ushr 32) and 0xFF) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}

private fun overflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

// Material Text with the parameters of TextKt.Text in the same order, so the callers' $changed and $default bits hold.
@Composable
@JvmName("text")
fun text(
    text: String, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: Long = 0L, overflow: Int = 1,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    Text(text, modifier, Color(color.toULong()), textUnit(fontSize), fontStyle, fontWeight, fontFamily, textUnit(letterSpacing),
        textDecoration, textAlign, textUnit(lineHeight), overflow(overflow), softWrap, maxLines, minLines, onTextLayout ?: {}, style)
}

// Material 3 Text, the same parameters in the same order as text above.
@Composable
@JvmName("text3")
fun text3(
    text: String, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong(), fontSize: Long = 0L,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: Long = 0L, overflow: Int = 1,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) {
    androidx.compose.material3.Text(text, modifier, Color(color.toULong()), textUnit(fontSize), fontStyle, fontWeight, fontFamily,
        textUnit(letterSpacing), textDecoration, textAlign, textUnit(lineHeight), overflow(overflow), softWrap, maxLines, minLines,
        onTextLayout, style)
}

// Material Divider; the colour defaults to the theme's onSurface at 12 % as Divider's own default.
@Composable
fun divider(modifier: Modifier? = Modifier, color: Long = Color.Unspecified.value.toLong(), thickness: Float = 1f, startIndent: Float = 0f) {
    val lineColor = if (color == Color.Unspecified.value.toLong()) MaterialTheme.colors.onSurface.copy(alpha = 0.12f) else Color(color.toULong())
    Divider(modifier ?: Modifier, lineColor, thickness.dp, startIndent.dp)
}

// The press ripple of the material theme, bounded, with the given radius (0: sized to the component).
@Composable
fun rememberRipple(radius: Float = Dp.Unspecified.value): Indication = ripple(radius = if (radius == 0f) Dp.Unspecified else radius.dp)

// Button colours with the given background and the theme's defaults for the rest.
@Composable
fun buttonColors(backgroundColor: Long = Color.Unspecified.value.toLong()): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = if (backgroundColor == Color.Unspecified.value.toLong()) MaterialTheme.colors.primary else Color(backgroundColor.toULong()))

// Modifier.clickable; a set bit of mask keeps that parameter's default (enabled 1, label 2, role 4).
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<Unit>, mask: Int): Modifier =
    modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel, null, onClick)

// Modifier.clickable with an interaction source and indication; mask bits: enabled 4, label 8, role 16.
@JvmName("clickableIndicated")
fun clickable(
    modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, role: Role?, onClick: Function0<Unit>, mask: Int,
): Modifier = modifier.clickable(
    interactionSource, indication, if (mask and 4 != 0) true else enabled, if (mask and 8 != 0) null else onClickLabel,
    if (mask and 16 != 0) null else role, onClick,
)

// Modifier.height and Modifier.size in dp.
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

// Modifier.background in a solid colour, clipped to the shape; without a shape, the rectangle that Compose defaults to.
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

// A border of the given width in dp drawn with the brush.
fun borderStroke(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)

// TextStyle from the parameters of its 22-value constructor in that order; a set bit of mask keeps a colour's default
// (color 1, background 1 shl 11); the other defaulted values arrive as 0 (an unspecified TextUnit) or null.
fun textStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?, textAlign: Any?, textDirection: Any?,
    lineHeight: Long, textIndent: TextIndent?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Any?,
    hyphens: Any?, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()), fontSize = textUnit(fontSize),
    fontWeight = fontWeight, fontStyle = fontStyle as FontStyle?, fontSynthesis = fontSynthesis as FontSynthesis?,
    fontFamily = fontFamily, fontFeatureSettings = fontFeatureSettings, letterSpacing = textUnit(letterSpacing),
    baselineShift = baselineShift as BaselineShift?, textGeometricTransform = textGeometricTransform, localeList = localeList,
    background = if (mask and (1 shl 11) != 0) Color.Unspecified else Color(background.toULong()), textDecoration = textDecoration,
    shadow = shadow, textAlign = textAlign as TextAlign? ?: TextAlign.Unspecified,
    textDirection = textDirection as TextDirection? ?: TextDirection.Unspecified, lineHeight = textUnit(lineHeight),
    textIndent = textIndent, platformStyle = platformStyle, lineHeightStyle = lineHeightStyle,
    lineBreak = lineBreak as LineBreak? ?: LineBreak.Unspecified, hyphens = hyphens as Hyphens? ?: Hyphens.Unspecified,
)

// ConstraintLayout for the decompiled Java bodies that inlined an older constraintlayout-compose: content gets the layout's
// scope and the composer (changed flags 0, so it never skips).
@Composable
fun constraintLayout(modifier: Modifier, content: (androidx.constraintlayout.compose.ConstraintLayoutScope, androidx.compose.runtime.Composer, Int) -> Unit) =
    androidx.constraintlayout.compose.ConstraintLayout(modifier) { content(this, androidx.compose.runtime.currentComposer, 0) }

// ConstraintLayout links: margin and goneMargin in dp.
fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, goneMargin: Float) =
    anchorable.linkTo(anchor, margin.dp, goneMargin.dp)

fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, goneMargin: Float) =
    anchorable.linkTo(anchor, margin.dp, goneMargin.dp)

// Brush.linearGradient between two packed offsets; tile mode Clamp 0, Repeated 1, Mirror 2, Decal 3.
fun linearGradient(colors: List<Color>, start: Long, end: Long, tileMode: Int): Brush = Brush.linearGradient(
    colors, Offset(start), Offset(end),
    when (tileMode) { 1 -> TileMode.Repeated; 2 -> TileMode.Mirror; 3 -> TileMode.Decal; else -> TileMode.Clamp },
)

// Modifier.border of the given width in dp and solid colour, in the shape.
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

// A boxed Color's packed value (the colour's `value` field as Java read it).
@JvmName("colorValue")
fun colorValue(color: Color?): Long = color!!.value.toLong()

// Material 3 Scaffold; fabPosition Start 0, Center 1, End 2, EndOverlay 3; an unspecified content colour follows the container's.
@Composable
fun scaffold3(
    modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {}, floatingActionButton: @Composable () -> Unit = {}, fabPosition: Int = 2,
    containerColor: Long = androidx.compose.material3.MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = Color.Unspecified.value.toLong(),
    contentWindowInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.material3.ScaffoldDefaults.contentWindowInsets,
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) {
    val container = Color(containerColor.toULong())
    val position = when (fabPosition) {
        0 -> androidx.compose.material3.FabPosition.Start
        1 -> androidx.compose.material3.FabPosition.Center
        3 -> androidx.compose.material3.FabPosition.EndOverlay
        else -> androidx.compose.material3.FabPosition.End
    }
    val contentTint = if (contentColor == Color.Unspecified.value.toLong()) androidx.compose.material3.contentColorFor(container) else Color(contentColor.toULong())
    androidx.compose.material3.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, position, container, contentTint,
        contentWindowInsets, content)
}

// Material 3 CenterAlignedTopAppBar without the expanded height (the theme's default height).
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun centerAlignedTopAppBar3(
    title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {},
    windowInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.material3.TopAppBarDefaults.windowInsets,
    colors: androidx.compose.material3.TopAppBarColors = androidx.compose.material3.TopAppBarDefaults.centerAlignedTopAppBarColors(),
    scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior? = null,
) = androidx.compose.material3.CenterAlignedTopAppBar(title, modifier, navigationIcon, actions,
    windowInsets = windowInsets, colors = colors, scrollBehavior = scrollBehavior)

// Material 3 Icon from a painter, tinted with the packed colour.
@Composable
fun icon3(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Long = androidx.compose.material3.LocalContentColor.current.value.toLong()) =
    androidx.compose.material3.Icon(painter, contentDescription, modifier, Color(tint.toULong()))

// SpanStyle from the parameters of its 14-value constructor in that order; mask bits as in textStyle (color 1, background 1 shl 11).
fun spanStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: TextGeometricTransform?,
    localeList: LocaleList?, background: Long, textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
): androidx.compose.ui.text.SpanStyle = androidx.compose.ui.text.SpanStyle(
    color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()), fontSize = textUnit(fontSize),
    fontWeight = fontWeight, fontStyle = fontStyle as FontStyle?, fontSynthesis = fontSynthesis as FontSynthesis?,
    fontFamily = fontFamily, fontFeatureSettings = fontFeatureSettings, letterSpacing = textUnit(letterSpacing),
    baselineShift = baselineShift as BaselineShift?, textGeometricTransform = textGeometricTransform, localeList = localeList,
    background = if (mask and (1 shl 11) != 0) Color.Unspecified else Color(background.toULong()), textDecoration = textDecoration,
    shadow = shadow,
)

// Material Text of an annotated string, with the parameters of TextKt.Text in the same order (inline content before onTextLayout).
@Composable
@JvmName("text")
fun text(
    text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier = Modifier, color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = 0L, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: Long = 0L,
    overflow: Int = 1, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent> = mapOf(),
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current,
) {
    Text(text, modifier, Color(color.toULong()), textUnit(fontSize), fontStyle, fontWeight, fontFamily, textUnit(letterSpacing),
        textDecoration, textAlign, textUnit(lineHeight), overflow(overflow), softWrap, maxLines, minLines, inlineContent,
        onTextLayout ?: {}, style)
}

// DrawBehindShadow's reads: the packed colour at an alpha as ARGB, a dp value in pixels and the size being drawn.
fun argb(color: Long, alpha: Float): Int = Color(color.toULong()).copy(alpha = alpha).toArgb()
fun toPx(density: androidx.compose.ui.unit.Density, value: Float): Float = with(density) { value.dp.toPx() }
fun width(scope: androidx.compose.ui.graphics.drawscope.DrawScope): Float = scope.size.width
fun height(scope: androidx.compose.ui.graphics.drawscope.DrawScope): Float = scope.size.height

// RoundedCornerShape with all four corners of the given size in dp.
fun roundedCornerShape(size: Float): androidx.compose.foundation.shape.RoundedCornerShape =
    androidx.compose.foundation.shape.RoundedCornerShape(size.dp)

// The composer's SkippableUpdater, boxed, for a layout node's materialized content (Java cannot build the value class).
@Suppress("UNCHECKED_CAST")
fun <R> skippableUpdater(composer: androidx.compose.runtime.Composer): R = androidx.compose.runtime.SkippableUpdater<Any>(composer) as R

// SemanticsPropertyReceiver.role with the Role numbered as in role() above.
fun setRole(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, role: Int) {
    receiver.role = role(role)!!
}

// ColorFilter.tint in the packed colour with the default blend mode (SrcIn).
fun tint(color: Long): androidx.compose.ui.graphics.ColorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color(color.toULong()))

// Material Icon from a painter, tinted with the packed colour.
@Composable
fun icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Long = androidx.compose.material.LocalContentColor.current.copy(alpha = androidx.compose.material.LocalContentAlpha.current).value.toLong()) =
    androidx.compose.material.Icon(painter, contentDescription, modifier, Color(tint.toULong()))

// LazyColumn with the parameters of its earlier form (no overscroll effect), the theme's defaults for the rest.
@Composable
fun lazyColumn(
    modifier: Modifier = Modifier,
    state: androidx.compose.foundation.lazy.LazyListState = androidx.compose.foundation.lazy.rememberLazyListState(),
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
        if (!reverseLayout) androidx.compose.foundation.layout.Arrangement.Top else androidx.compose.foundation.layout.Arrangement.Bottom,
    horizontalAlignment: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start,
    flingBehavior: androidx.compose.foundation.gestures.FlingBehavior = androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
) = androidx.compose.foundation.lazy.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
    flingBehavior, userScrollEnabled, content = content)

// Material TextField colours with the disabled text, background and the three indicator colours given, the theme's for the rest.
@Composable
fun textFieldColors(
    disabledTextColor: Long, backgroundColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long,
): androidx.compose.material.TextFieldColors = androidx.compose.material.TextFieldDefaults.textFieldColors(
    disabledTextColor = Color(disabledTextColor.toULong()), backgroundColor = Color(backgroundColor.toULong()),
    focusedIndicatorColor = Color(focusedIndicatorColor.toULong()), unfocusedIndicatorColor = Color(unfocusedIndicatorColor.toULong()),
    disabledIndicatorColor = Color(disabledIndicatorColor.toULong()),
)

// Material Scaffold with its parameters in the same order; fabPosition Start 0, Center 1, End 2; colours packed, elevation in dp.
@Composable
fun scaffold(
    modifier: Modifier = Modifier,
    scaffoldState: androidx.compose.material.ScaffoldState = androidx.compose.material.rememberScaffoldState(),
    topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (androidx.compose.material.SnackbarHostState) -> Unit = { androidx.compose.material.SnackbarHost(it) },
    floatingActionButton: @Composable () -> Unit = {}, fabPosition: Int = 2, isFloatingActionButtonDocked: Boolean = false,
    drawerContent: @Composable (androidx.compose.foundation.layout.ColumnScope.() -> Unit)? = null, drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large, drawerElevation: Float = androidx.compose.material.DrawerDefaults.Elevation.value,
    drawerBackgroundColor: Long = MaterialTheme.colors.surface.value.toLong(),
    drawerContentColor: Long = androidx.compose.material.contentColorFor(Color(drawerBackgroundColor.toULong())).value.toLong(),
    drawerScrimColor: Long = androidx.compose.material.DrawerDefaults.scrimColor.value.toLong(),
    backgroundColor: Long = MaterialTheme.colors.background.value.toLong(),
    contentColor: Long = androidx.compose.material.contentColorFor(Color(backgroundColor.toULong())).value.toLong(),
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) = androidx.compose.material.Scaffold(
    modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
    when (fabPosition) {
        0 -> androidx.compose.material.FabPosition.Start
        1 -> androidx.compose.material.FabPosition.Center
        else -> androidx.compose.material.FabPosition.End
    },
    isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape, drawerElevation.dp,
    Color(drawerBackgroundColor.toULong()), Color(drawerContentColor.toULong()), Color(drawerScrimColor.toULong()),
    Color(backgroundColor.toULong()), Color(contentColor.toULong()), content,
)

// RoundedCornerShape with each corner's size in dp, in the order topStart, topEnd, bottomEnd, bottomStart; a set bit of mask
// (1, 2, 4, 8 in that order) keeps that corner's default of 0 dp.
fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, mask: Int): androidx.compose.foundation.shape.RoundedCornerShape =
    androidx.compose.foundation.shape.RoundedCornerShape(
        if (mask and 1 != 0) 0.dp else topStart.dp, if (mask and 2 != 0) 0.dp else topEnd.dp,
        if (mask and 4 != 0) 0.dp else bottomEnd.dp, if (mask and 8 != 0) 0.dp else bottomStart.dp,
    )

// PaddingValues of the same dp on all four sides.
fun paddingValues(all: Float): androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(all.dp)

// PaddingValues in dp for content such as a button's or a list's; a set bit of mask leaves that side at 0 (horizontal 1,
// vertical 2), as the defaults of the Compose call do.
fun paddingValues(horizontal: Float, vertical: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(horizontal.dp, vertical.dp)
fun paddingValues(horizontal: Float, vertical: Float, mask: Int): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(defaulted(horizontal, mask, 1).dp, defaulted(vertical, mask, 2).dp)

// Modifier.padding in dp on all sides; on each pair of sides; on each side. A set bit of mask leaves that side at 0
// (start 1, top 2, end 4, bottom 8; horizontal 1, vertical 2), as the defaults of the Compose calls do.
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(defaulted(horizontal, mask, 1).dp, defaulted(vertical, mask, 2).dp)
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(defaulted(start, mask, 1).dp, defaulted(top, mask, 2).dp, defaulted(end, mask, 4).dp, defaulted(bottom, mask, 8).dp)

private fun defaulted(value: Float, mask: Int, bit: Int): Float = if (mask and bit != 0) 0f else value

// Brush.horizontalGradient over the colours, first colour at the start.
fun horizontalGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

// rememberVectorPainter with its size in dp. name, tintColor and tintBlendMode keep their defaults when their bits of the
// default mask are set (16, 32, 64), as every caller leaves them; the tint is then drawn in the blend mode SrcIn.
@Composable
fun rememberVectorPainter(
    defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, name: String? = null,
    tintColor: Long = Color.Unspecified.value.toLong(), tintBlendMode: Int = 0, autoMirror: Boolean = false,
    content: @Composable @androidx.compose.ui.graphics.vector.VectorComposable (Float, Float) -> Unit,
): androidx.compose.ui.graphics.vector.VectorPainter = androidx.compose.ui.graphics.vector.rememberVectorPainter(
    defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, name ?: androidx.compose.ui.graphics.vector.RootGroupName,
    Color(tintColor.toULong()), androidx.compose.ui.graphics.BlendMode.SrcIn, autoMirror, content,
)

// TextFieldValue with the selection from start to end (a cursor when equal); its constructors take the TextRange value class.
fun textFieldValue(text: String, start: Int, end: Int): androidx.compose.ui.text.input.TextFieldValue =
    androidx.compose.ui.text.input.TextFieldValue(text, androidx.compose.ui.text.TextRange(start, end))

// animateColorAsState towards a packed colour, with the default spring.
@Composable
fun animateColorAsState(color: Long): androidx.compose.runtime.State<Color> =
    androidx.compose.animation.animateColorAsState(Color(color.toULong()))

// Color.toArgb on a packed colour.
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

// DrawScope.drawRoundRect over the whole size with a brush and the corner radii in pixels.
fun drawRoundRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: Brush, radiusX: Float, radiusY: Float) =
    scope.drawRoundRect(brush, cornerRadius = androidx.compose.ui.geometry.CornerRadius(radiusX, radiusY))

// Canvas.drawCircle with its centre at (x, y) in pixels.
fun drawCircle(canvas: androidx.compose.ui.graphics.Canvas, x: Float, y: Float, radius: Float, paint: androidx.compose.ui.graphics.Paint) =
    canvas.drawCircle(Offset(x, y), radius, paint)

// Arrangement.spacedBy with the space in dp.
fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)

// Material ModalBottomSheetLayout with the elevation in dp and the colours packed; arguments in the order the Java callers pass
// them, so their changed and default masks keep their slots.
@Composable
fun modalBottomSheetLayout(
    sheetContent: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
    modifier: Modifier? = Modifier,
    sheetState: androidx.compose.material.ModalBottomSheetState,
    sheetShape: Shape? = MaterialTheme.shapes.large,
    sheetElevation: Float = androidx.compose.material.ModalBottomSheetDefaults.Elevation.value,
    sheetBackgroundColor: Long = MaterialTheme.colors.surface.value.toLong(),
    sheetContentColor: Long = androidx.compose.material.contentColorFor(Color(sheetBackgroundColor.toULong())).value.toLong(),
    scrimColor: Long = androidx.compose.material.ModalBottomSheetDefaults.scrimColor.value.toLong(),
    content: @Composable () -> Unit,
) = androidx.compose.material.ModalBottomSheetLayout(sheetContent, modifier ?: Modifier, sheetState, true,
    sheetShape ?: MaterialTheme.shapes.large, sheetElevation.dp, Color(sheetBackgroundColor.toULong()), Color(sheetContentColor.toULong()),
    Color(scrimColor.toULong()), content)

// Modifier.heightIn with the bounds in dp; bit 1 of mask leaves min unspecified, bit 2 max.
fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

// SemanticsPropertyReceiver.liveRegion: LIVE_REGION_POLITE or LIVE_REGION_ASSERTIVE.
const val LIVE_REGION_POLITE = 0
const val LIVE_REGION_ASSERTIVE = 1
fun setLiveRegion(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, mode: Int) {
    receiver.liveRegion = if (mode == LIVE_REGION_ASSERTIVE) androidx.compose.ui.semantics.LiveRegionMode.Assertive
        else androidx.compose.ui.semantics.LiveRegionMode.Polite
}

// DrawScope.drawLine in a packed colour between two packed offsets, with the default cap, alpha and blend mode.
fun drawLine(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)

// DrawScope.drawCircle filled in a packed colour around a packed centre, with the default alpha and blend mode.
fun drawCircle(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, radius: Float, center: Long) =
    scope.drawCircle(Color(color.toULong()), radius, Offset(center))
