/*
 * Keeps the client-side state of one element in a tree built from XML nodes: its tag name, a table
 * of string attributes, a lazily created child collection, a parent link and a set of bit flags.
 * Attributes enter through initalize, update and setAttributes. They pass through a private setter
 * that stores only real changes, and the names are queued when the element belongs to an earlier
 * response than the session's current one. commit then detaches removed elements, commits children
 * and turns queued names into property-change notifications. Static helpers parse font strings and
 * scale sizes from display metrics cached in static fields shared by all instances.
 */
package com.renletix.common.state;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.renletix.common.log.Logger;
import com.renletix.common.ui.custom.AttachmentImage;
import com.renletix.common.util.CollectionChangedEvent;
import com.renletix.common.util.CollectionObserver;
import com.renletix.common.util.Font;
import com.renletix.common.util.Util;
import com.renletix.common.xml.objectmodel.Node;
import com.renletix.obnetec.ActivityBase;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Extends PropertyChangedNotifier so attribute changes can be reported as named property
 * notifications, and implements CollectionObserver so that changes to the child collection this
 * element owns come back through handleCollectionChanged.
 */
public class ElementState extends PropertyChangedNotifier implements
        CollectionObserver {

    // region Consts
    public static final int UPDATE_MODE_UPDATE = 0;
    public static final int UPDATE_MODE_CREATE = 1;

    // update the non-specified attributes to null values
    public static final int UPDATE_MODE_REFRESH = 2;

    // client update mode
    public static final int UPDATE_MODE_CLIENT = 3;

    /**
     * Values of the BIL attribute as returned by getBackgroundImageLayout. A missing, empty or
     * unparseable BIL yields 0, which matches the first of these constants.
     */
    public static final int BACKGROUND_IMAGE_LAYOUT_NODE = 0;

    public static final int BACKGROUND_IMAGE_LAYOUT_TILE = 1;
    public static final int BACKGROUND_IMAGE_LAYOUT_CENTER = 2;
    public static final int BACKGROUND_IMAGE_LAYOUT_STRETCH = 3;
    public static final int BACKGROUND_IMAGE_LAYOUT_ZOOM = 4;

    /**
     * Bit masks combined in _flags. Each occupies its own bit so several can be set at once;
     * setFlag sets or clears one and getFlag tests it.
     */
    protected static final short FLAG_DISPOSED = (short) 0x0001;
    protected static final short FLAG_REMOVED = (short) 0x0002;
    protected static final short FLAG_ADDED = (short) 0x0004;
    protected static final short FLAG_ATTRIBUTES_CHANGED = (short) 0x0010;
    protected static final short FLAG_REVISION_CHANGED = (short) 0x0020;
    protected static final short FLAG_LAYOUT_UPDATED = (short) 0x0040;
    /**
     * Event type values, each a distinct power of two from 1 up to 8388608, so several can be
     * OR-ed into one mask and tested with a bitwise AND. Both isCriticalEvent overloads in this
     * class return false whatever the event.
     */
    public static final int EVENT_NONE = 0;
    public static final int EVENT_CLICK = 1;
    public static final int EVENT_DOUBLECLICK = 2;
    public static final int EVENT_KEY_DOWN = 4;
    public static final int EVENT_VALUE_CHANGED = 8;
    public static final int EVENT_GOT_FOCUS = 16;
    public static final int EVENT_LOST_FOCUS = 32;
    public static final int EVENT_CHECKED_CHANGE = 64;
    public static final int EVENT_SIZE_CHANGED = 128;
    public static final int EVENT_ENTER_KEY_DOWN = 256;
    public static final int EVENT_LOCATION_CHANGED = 512;
    public static final int EVENT_EXPANDED = 1024; // expander
    public static final int EVENT_COLLAPSED = 2048;
    public static final int EVENT_SELECTION_CHANGED = 4096;
    public static final int EVENT_DRAG_DROP = 8192;
    public static final int EVENT_AFTER_LABEL_EDIT = 16384;
    public static final int EVENT_CHANGE_COLUMN_WIDTH = 32768;
    public static final int EVENT_RIGHT_CLICK = 65536;
    public static final int EVENT_CLOSED = 131072; // window closed
    public static final int EVENT_WINDOW_STATE_CHANGED = 262144;
    public static final int EVENT_ACTIVATED = 524288; // window activated
    public static final int EVENT_DEACTIVATE = 1048576; // window deactivated
    public static final int EVENT_ENTER = 2097152; // mouse enter
    public static final int EVENT_LEAVE = 4194304; // mouse leave
    public static final int EVENT_CLOSING = 8388608;

    // endregion

    // region Members
    public static boolean includeNewFontSizeCalculation = true;
    private static ElementState[] _emptyElementCollection = new ElementState[0];

    /**
     * Names of attributes whose changes arrived while this element's response id differed from the
     * session's. handleAttributeChanged(String, int) adds each name at most once, and
     * commitAttributesChanges drains the list and clears it.
     */
    private final Vector _changedAttributes = new Vector();
    /**
     * Bit set of the FLAG_ constants, starting with none set.
     */
    private short _flags = 0;
    /**
     * Incremented once per setAttributes call in UPDATE or REFRESH mode. The change is marked by
     * FLAG_REVISION_CHANGED, and commit turns it into a queued "REV" change.
     */
    protected int _revision = 0;
    /**
     * Session response id captured in the constructor. handleAttributeChanged compares it with the
     * session's current id, and appendChild compares it with the child's id to decide whether the
     * child counts as added.
     */
    private int _responseId = 0;
    private Object _tag = null;
    /**
     * Maps attribute name to string value. The table is created on the first stored attribute, so
     * every reader treats null as "no attributes". Null values are never stored because the
     * private setter removes the key instead.
     */
    public Hashtable _attributes = null;
    /**
     * Child elements, created on first use by getElementsInternal, which also registers this
     * element as the collection's observer.
     */
    private ElementStateCollection _elements = null;
    private ElementState _parent = null;
    private Session _session = null;
    /**
     * Tag name taken from the node in initalize; it stays null until then and is returned by
     * getName and printed by toString.
     */
    private String _elementTag = null;
    /**
     * Nesting depth handed in by the constructor; only getDepth reads it here.
     */
    private int _depth = -1;
    /**
     * While true, the public setAttribute(String, String) skips its direct notification. update()
     * sets it around setAttributes.
     */
    private boolean _suspended = false;
    /**
     * Static scale factors computed once from display metrics and shared by every instance. The
     * unsuffixed pair serves non-button text and the Button pair serves buttons, each guarded by
     * its own flag in _scaleSet and _scaleSetButton.
     */
    private static float _scaleDpi = 1;
    private static float _scaleDpiButton = 1;
    private static float _scaleResolution = 1;
    private static float _scaleResolutionButton = 1;
    private static boolean _scaleSet = false;
    private static boolean _scaleSetButton = false;
    public static float smallestSize = 100;
    /**
     * Screen diagonal in inches, rounded to one decimal. getScaledSizeForTablet computes it on
     * first use, and 0 means it is not yet computed.
     */
    static double screenInches = 0;

    // endregion

    public ElementState(Session session, ElementState parent, int depth) {
        // The session must be non-null because its current response id is read at once. The
        // element begins with no attributes, no children and a null tag until initalize runs.
        _session = session;
        _parent = parent;
        _responseId = session.getResponseId();
        _depth = depth;
    }

    // region Properties
    public int getPercent() {
        // Goes through the double overload, so a missing, empty or unparseable value gives 0. The
        // cast truncates toward zero, so "42.7" gives 42.
        int percent;

        percent = (int) this.getAttribute("Precent", 0);
        return percent;
    }

    /**
     * Returns -1 when BG is missing or empty. Otherwise it parses BG with -1 as the fallback; an
     * exception is printed and -1 is kept.
     */
    public int getBackgroundColor() {
        String strBackground;
        int intBackground = -1;

        strBackground = this.getAttribute("BG");
        if (!Util.isNullOrEmpty(strBackground)) {
            try {
                intBackground = Util.getColorFromHtmlStyle(strBackground, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intBackground;
    }

    /**
     * Returns null, not an empty string, when BG is missing or empty. Otherwise the raw BG text
     * goes to Util.getColorFromKnown, which produces the string returned here.
     */
    public String getHTMLStyleBackgroundColor() {
        String returnVal;
        String strBackground = this.getAttribute("BG");
        if (Util.isNullOrEmpty(strBackground)) {
            returnVal = null;
        } else {
            returnVal = Util.getColorFromKnown(strBackground);
        }
        return returnVal;
    }

    public String GetHighlightImage() {
        String strHImage;
        strHImage = getAttribute("IMHLIGHTBI"); // specific image name
        return strHImage;
    }

    public String getBackgroundImagePath() {
        String strBackgroundImage = getAttribute("BI");
        return strBackgroundImage;
    }

    /**
     * True for any non-empty IMTBBACK value; the content itself is not inspected.
     */
    public boolean isTextBoxBackground() {
        String temp;
        temp = getAttribute("IMTBBACK");
        boolean isTextBoxBackground = !Util.isNullOrEmpty(temp);

        return isTextBoxBackground;
    }

    /**
     * Tests only that BI is non-empty, without loading anything, so it is cheaper than checking
     * getBackgroundImage for null.
     */
    public boolean isBackgroundImageDefined() {
        String strBackgroundImage = getAttribute("BI");
        return !Util.isNullOrEmpty(strBackgroundImage);
    }

    public boolean isHighlightBackgroundImageDefined() {
        return !Util.isNullOrEmpty(getAttribute("IMROWHBI"));
    }

    public String getHighlightBackgroundImagePath() {
        return getAttribute("IMROWHBI");
    }

    /**
     * Checks IMROWHBI first so that nothing is resolved or downloaded when it is absent. The image
     * is loaded with scaling on.
     */
    public Bitmap getHighlightBackgroundImage() {
        String strBackgroundImage = getAttribute("IMROWHBI");
        return Util.isNullOrEmpty(strBackgroundImage) ? null : getAttributeAsImage("IMROWHBI");
    }

    public Bitmap getBackgroundImage() {
        return getBackgroundImage(true);
    }

    /**
     * The BI value is resolved and downloaded only when non-empty; shouldScale is forwarded to the
     * download.
     */
    public Bitmap getBackgroundImage(boolean shouldScale) {
        String strBackgroundImage = getAttribute("BI");
        return Util.isNullOrEmpty(strBackgroundImage) ? null : getAttributeAsImage("BI", shouldScale);
    }

    public int getBackgroundImageLayout() {
        int intLayout;
        // BIL read through the double overload and truncated, with 0
        // (BACKGROUND_IMAGE_LAYOUT_NODE) as the default.
        intLayout = (int) getAttribute("BIL", 0);
        return intLayout;
    }

    public int getForegroundColor() {
        String strForeground;
        // Defaults to opaque black. The default is replaced only when FR is non-empty and parses
        // without throwing.
        int intForeground = 0xff000000;

        strForeground = this.getAttribute("FR");

        if (!Util.isNullOrEmpty(strForeground)) {
            try {
                intForeground = Util.getColorFromHtmlStyle(strForeground);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intForeground;
    }

    public int getForegroundColorDisabled() {
        String strForeground;
        int intForeground;

        // Falls back to getForegroundColor both when IMFOREDIS is missing and when parsing it
        // throws, so a disabled color is always produced.
        strForeground = this.getAttribute("IMFOREDIS");

        if (Util.isNullOrEmpty(strForeground)) {
            intForeground = getForegroundColor();
        } else {
            try {
                intForeground = Util.getColorFromHtmlStyle(strForeground);
            } catch (Exception e) {
                e.printStackTrace();
                intForeground = getForegroundColor();
            }
        }
        return intForeground;
    }

    public Font getFont() {
        return getFont(false);
    }

    public Font getFont(boolean isButton) {
        // A missing FN passes an empty string to the static parser. The size then stays -1 unless
        // the string splits into at least four tokens.
        String strFont = getAttribute("FN");
        return getFont(strFont, isButton);
    }

    public static float getScaleDpi() {
        return _scaleDpi;
    }

    public static boolean isScaleSet() {
        return _scaleSet;
    }

    /**
     * Non-button form of the static parser.
     */
    public static Font getFont(String strFont) {
        return getFont(strFont, false);
    }

    public static Font getFont(String strFont, boolean isButton) {
        // The input must be non-null. Lowercasing first makes both the style search and the
        // "pt"/"px" suffix checks case-insensitive.
        strFont = strFont.toLowerCase();
        float size = -1;
        // 0 = px, 3 = pt
        int unit = 0;
        int style = Typeface.NORMAL;
        String family = null;

        // Both words are tested first because a string holding "bold" and "italic" would otherwise
        // stop at the bold branch. The search matches anywhere in the string, including inside the
        // family token.
        if ((strFont.indexOf("bold") >= 0) && (strFont.indexOf("italic") >= 0)) {
            style = Typeface.BOLD_ITALIC;
        } else if (strFont.indexOf("bold") >= 0) {
            style = Typeface.BOLD;
        } else if (strFont.indexOf("italic") >= 0) {
            style = Typeface.ITALIC;
        }

        try {
            String[] arrFont = Util.split(strFont, " ");
            // Token 3 is the size and token 4 the family. With fewer than four tokens, size stays
            // -1 and unit stays 0. Example: "bold italic x 12pt arial" gives BOLD_ITALIC, unit 3,
            // raw size 12 and family "arial".
            if (arrFont.length >= 4) {
                String strSize = arrFont[3];

                // A "pt" suffix sets unit 3, while "px" or no suffix leaves unit 0. The suffix is
                // stripped before parsing.
                if (strSize.endsWith("pt")) {
                    unit = 3;
                    strSize = strSize.substring(0, strSize.length() - 2);
                } else if (strSize.endsWith("px")) {
                    unit = 0;
                    strSize = strSize.substring(0, strSize.length() - 2);
                }
                // When scaling is on, the tablet check picks the formula. Both scalers read
                // display metrics on their first call, so ActivityBase.getInstance() must be
                // available by then.
                if (includeNewFontSizeCalculation) {
                    if (!ActivityBase.isForTablet()) {
                        size = getScaledSize(Float.parseFloat(strSize), isButton);
                    } else {
                        size = getScaledSizeForTablet(Float.parseFloat(strSize), isButton);
                    }
                } else {
                    size = Float.parseFloat(strSize);
                }
            }

            // Without a fifth token, family stays null and Typeface.create receives a null family
            // name.
            if (arrFont.length >= 5) {
                family = arrFont[4];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A Font is built even after an exception. It carries whatever style, size and unit had
        // been set before the failure.
        return new Font(Typeface.create(family, style), size, unit);
    }

    /**
     * For non-buttons the density is capped at DENSITY_XHIGH and the dpi factor is density/240.
     * The resolution factor (pixels/(800*480)) is forced to 1 when the dpi factor is at least 1.
     * The dpi factor is cut by 10% above 1 and floored at 0.9. Example: a 480 dpi screen is capped
     * to 320, giving 1.333, then 1.2, so 12 becomes 14.4. A 160 dpi 800x1280 screen gives 0.667,
     * floored to 0.9, with resolution 2.667, so 12 becomes 28.8.
     */
    public static float getScaledSize(float fltSize, boolean isButton) {

        float returnSize = 0;


        if (!isButton) {
            // Metrics are read only once per process for this branch; later calls reuse the cached
            // statics, even if the display changes.
            if (!_scaleSet) {
                DisplayMetrics dm = new DisplayMetrics();
                ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int density = dm.densityDpi;

                // cap the density at 320 dpi
                if (dm.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                    density = 320;
                }

                _scaleDpi = (float) density / 240.0f;

                _scaleResolution = ((float) (dm.widthPixels * dm.heightPixels)) / ((float) (800 * 480));
                if (_scaleDpi >= 1.0f) {
                    _scaleResolution = 1.0f;
                }
                _scaleSet = true;
            }
            float tmpScaleDpi = _scaleDpi;
            // Inside this branch isButton is false, so the test reduces to whether the factor
            // exceeds 1.
            if (tmpScaleDpi > 1.0f && !isButton) {
                tmpScaleDpi *= 0.9;
            }

            // The floor keeps text on low-density screens at no less than 90% of the factor 1
            // size.
            tmpScaleDpi = Math.max(tmpScaleDpi, 0.9f);
            returnSize = fltSize * tmpScaleDpi * Math.max(_scaleResolution,
                    1.0f);
        } else {

            // The button branch has no density cap, and its 10% cut never applies because isButton
            // is true here. Example: 480 dpi gives a factor of 2.0 with resolution 1, so 12
            // becomes 24.
            if (!_scaleSetButton) {
                DisplayMetrics dm = new DisplayMetrics();
                ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int density = dm.densityDpi;

                _scaleDpiButton = (float) density / 240.0f;

                _scaleResolutionButton = ((float) (dm.widthPixels * dm.heightPixels)) / ((float) (800 * 480));
                if (_scaleDpiButton >= 1.0f) {
                    _scaleResolutionButton = 1.0f;
                }
                _scaleSetButton = true;
            }
            float tmpScaleDpi = _scaleDpiButton;
            if (tmpScaleDpi > 1.0f && !isButton) {
                tmpScaleDpi *= 0.9;
            }

            tmpScaleDpi = Math.max(tmpScaleDpi, 0.9f);
            returnSize = fltSize * tmpScaleDpi * Math.max(_scaleResolutionButton,
                    1.0f);
        }

        return returnSize;
    }

    public static float getScaledSizeForTablet(float fltSize, boolean isButton) {
        // Non-HTML form of the tablet scaler.
        return getScaledSizeForTablet(fltSize, isButton, false);
    }

    public static float getScaledSizeForTablet(float fltSize, boolean isButton, boolean isHtml) {
        float returnSize = 0;

        // The diagonal is computed only once. Width and height are converted to inches through
        // xdpi and ydpi, Pythagoras is applied, and the result is logged before and after
        // rounding.
        if (screenInches == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // derive the diagonal size of the device
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            // The status bar height from Util is added to heightPixels before dividing by ydpi, so
            // the diagonal covers that strip as well.
            double y = Math.pow(
                    (dm.heightPixels + Util
                            .getStatusBarHeight(ActivityBase.getInstance()))
                            / dm.ydpi, 2);
            screenInches = Math.sqrt(x + y);

            Logger.log("Screen Size in inches  before round: " + screenInches);
            // round the size to nearest one digit (e.g. 4.62341-->4.6)
            screenInches = (double) (Math.round(screenInches * 10)) / 10.0;
            Logger.log("Screen Size in inches  after round: " + screenInches);
        }

        // The HTML path re-reads metrics on every call and changes no statics. Resolution is
        // clamped to at most 2 when the dpi factor is below 1. Example: 160 dpi at 1280x800 gives
        // 0.667, floored to 0.9, with resolution 2.667 clamped to 2, so 10 becomes 18.
        if (isHtml) {

            DisplayMetrics dm = new DisplayMetrics();
            ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int density = dm.densityDpi;

            // cap the density at 320 dpi
            if (dm.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                density = 320;
            }

            float scaleDpi = (float) density / 240.0f;
            float scaleResolution = ((float) (dm.widthPixels * dm.heightPixels))
                    / ((float) (800 * 480));
            if (scaleDpi >= 1.0f) {
                scaleResolution = 1.0f;
            } else {
                scaleResolution = Math.min(2.0f, scaleResolution);
            }

            float tmpScaleDpi = scaleDpi;
            if (tmpScaleDpi > 1.0f) {
                tmpScaleDpi *= 0.9;
            }

            tmpScaleDpi = Math.max(tmpScaleDpi, 0.9f);

            returnSize = fltSize * tmpScaleDpi
                    * Math.max(scaleResolution, 1.0f);
        } else {
            // Non-button tablet size is screenInches / _scaleResolution * _scaleDpi * fltSize.
            // Example: a diagonal of 10.1 at 160 dpi and 1280x800 gives 10.1 / 2.667 * 0.667 * 12
            // = 30.3.
            if (!isButton) {

                // This block shares _scaleSet with getScaledSize, so whichever runs first fills
                // _scaleDpi and _scaleResolution for both. getScaledSize forces _scaleResolution
                // to 1 when the dpi factor is at least 1; this block keeps the raw ratio.
                if (!_scaleSet) {
                    DisplayMetrics dm = new DisplayMetrics();
                    ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int density = dm.densityDpi;

                    // cap the density at 320 dpi
                    if (dm.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
                        density = 320;
                    }

                    _scaleDpi = (float) density / 240.0f;

                    _scaleResolution = ((float) (dm.widthPixels * dm.heightPixels)) / ((float) (800 * 480));
                    if (_scaleDpi >= 1.0f) {
                    }
                    _scaleSet = true;
                }
                float tmpScaleDpi = _scaleDpi;
                if (tmpScaleDpi > 1.0f && !isButton) {
                    tmpScaleDpi *= 0.9;
                }

                tmpScaleDpi = Math.max(tmpScaleDpi, 0.9f);
                returnSize = (float) screenInches
                        / _scaleResolution
                        * _scaleDpi
                        * fltSize;
            } else {
                // Tablet buttons follow the phone button rule but floor the factor at 0.6 instead
                // of 0.9. Example: 120 dpi gives 0.5, raised to 0.6, and at 480x800 the resolution
                // is 1, so 10 becomes 6.
                if (!_scaleSetButton) {
                    DisplayMetrics dm = new DisplayMetrics();
                    ActivityBase.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int density = dm.densityDpi;

                    _scaleDpiButton = (float) density / 240.0f;

                    _scaleResolutionButton = ((float) (dm.widthPixels * dm.heightPixels)) / ((float) (800 * 480));
                    if (_scaleDpiButton >= 1.0f) {
                        _scaleResolutionButton = 1.0f;
                    }
                    _scaleSetButton = true;
                }
                float tmpScaleDpi = _scaleDpiButton;
                if (tmpScaleDpi > 1.0f && !isButton) {
                    tmpScaleDpi *= 0.9;
                }

                tmpScaleDpi = Math.max(tmpScaleDpi, 0.6f);
                returnSize = fltSize * tmpScaleDpi
                        * Math.max(_scaleResolutionButton, 1.0f);
            }
        }

        return returnSize;

    }

    // endregion

    // region GeneralAttrbutes
    public boolean isTextBoxBackGroundImageUse() {

        // True unless IMTBIU is exactly "0". A missing attribute reads as "", so the default is
        // true.
        String strTextBoxBackGroundImageUse = this.getAttribute("IMTBIU");
        return (strTextBoxBackGroundImageUse == null || !"0".equals(strTextBoxBackGroundImageUse));
    }

    public int getBorderThickness() {
        // BR is lowercased before parsing, so "NONE" is recognised as no border. A missing BR
        // gives thickness 0.
        String strType = this.getAttribute("BR").toLowerCase();
        int intThickness = BorderConverter.convertToBorderThickness(strType);
        return intThickness;
    }

    public int getBorderColor() {
        String strType = this.getAttribute("BR");
        // "none" in any case returns -1 here. Otherwise BorderConverter also returns -1 for an
        // empty value or one containing "clear".
        int intBorderColor = "none".equalsIgnoreCase(strType) ? -1 : BorderConverter.convertToBorderColor(strType);
        return intBorderColor;
    }

    public int getIndex() {
        // IX read as a number with -1 when it is missing or unparseable.
        int intIndex = (int) getAttribute("IX", -1);

        return intIndex;
    }

    public Vector getOptions() {
        // Searches exactly two levels. It takes direct children named OS (any case) and collects
        // their children named O in order, ignoring deeper levels. Visiting each element creates
        // its child collection if it had none.
        Vector options = new Vector();
        Enumeration opts = getElements().elements();
        while (opts.hasMoreElements()) {
            ElementState os = (ElementState) opts.nextElement();
            if ("OS".equalsIgnoreCase(os.getName())) {
                Enumeration opt = os.getElements().elements();
                while (opt.hasMoreElements()) {
                    ElementState o = (ElementState) opt.nextElement();
                    if ("O".equalsIgnoreCase(o.getName())) {
                        options.addElement(o);
                    }
                }
            }
        }

        return options;
    }

    public boolean isReadOnly() {
        String strReadOnly = getAttribute("RO");
        // Only the exact string "1" counts as read-only.
        if (strReadOnly != null && "1".equals(strReadOnly)) {
            return true;
        }
        return false;
    }

    public Vector getElements() {
        // Returns the same collection object on every call, creating it and registering this
        // element as its observer on first use.
        return getElementsInternal();
    }

    private ElementStateCollection getElementsInternal() {
        // Registering inside the null check ensures the observer is added only once per
        // collection.
        if (_elements == null) {
            _elements = new ElementStateCollection(this);
            _elements.addObserver(this);
        }
        return _elements;
    }

    public void handleCollectionChanged(CollectionChangedEvent e) {
        // A change to the child list is recorded as the pseudo-attribute "Elements" and queued
        // only when response ids differ. The name matches no branch of the single-argument handler
        // in this class.
        handleAttributeChanged("Elements", UPDATE_MODE_UPDATE);
    }

    public boolean hasAttributes() {
        return _attributes != null;
    }

    public Object getTag() {
        return _tag;
    }

    public void setTag(Object value) {
        _tag = value;
    }

    public boolean isAdded() {
        // Set by appendChild when a child came from another response or had a different parent.
        return getFlag(FLAG_ADDED);
    }

    public boolean isRemoved() {
        return getFlag(FLAG_REMOVED);
    }

    public boolean isAttributesChanged() {
        return getFlag(FLAG_ATTRIBUTES_CHANGED);
    }

    public boolean isRevisionChanged() {
        return getFlag(FLAG_REVISION_CHANGED);
    }

    public String getName() {
        return _elementTag;
    }

    public ElementState getParent() {
        return _parent;
    }

    public String getId() {
        // The base element has an empty id.
        return "";
    }

    public ComponentState getParentComponent() {
        // Walks up the parent chain and returns the nearest ancestor that is a ComponentState, or
        // null at the root. The element itself is never returned, and the recursion is as deep as
        // the tree.
        ComponentState parent = null;

        if (getParent() != null) {
            ComponentState tempParent = getParent() instanceof ComponentState ? (ComponentState) getParent() : null;

            if (tempParent != null) {
                parent = tempParent;
            } else {
                ElementState temp = getParent();
                parent = temp.getParentComponent();
            }
        }

        return parent;
    }

    public int getResponseId() {
        return _responseId;
    }

    public int getDepth() {
        return _depth;
    }

    public Session getSession() {
        return _session;
    }

    public String getType() {
        return getAttribute("TP");
    }

    public String getToolTip() {
        return getAttribute("TT");
    }

    public String getText() {
        // Entities are decoded in a fixed order with &amp; last, so "&amp;lt;" becomes the literal
        // "&lt;" rather than "<". "@TAB@" becomes four spaces.
        String text = getAttribute("TX");
        text = text.replace("&quot;", "\"");
        text = text.replace("&gt;", ">");
        text = text.replace("&lt;", "<");
        text = text.replace("&apos;", "'");
        text = text.replace("&amp;", "&");
        text = text.replace("@TAB@", "    ");
        return text;
    }

    public int getRevision() {
        return _revision;
    }

    public String getValue() {
        // Same decoding as getText, applied to VLB.
        String str = getAttribute("VLB");
        str = str.replace("&quot;", "\"");
        str = str.replace("&gt;", ">");
        str = str.replace("&lt;", "<");
        str = str.replace("&apos;", "'");
        str = str.replace("&amp;", "&");
        str = str.replace("@TAB@", "    ");

        return str;
    }

    public String getStyle() {
        return getAttribute("S");
    }

    public String getImagePath() {
        return getAttribute("IM");
    }

    public boolean isImageDefined() {
        // Tests only for non-empty IM; getImage performs the download.
        String strImage = getAttribute("IM");
        return !Util.isNullOrEmpty(strImage);
    }

    public boolean isWebViewLabel() {
        // True only for the exact value "1"; the null test never matters because missing
        // attributes read as "".
        String temp = getAttribute("IMWEBLABEL");
        return temp == null ? false : "1".equals(temp);
    }

    public Bitmap getImage() {
        return getAttributeAsImage("IM");
    }

    public Bitmap getAttributeAsImage(String strName) {
        return getAttributeAsImage(strName, true);
    }

    public Bitmap getAttributeAsImage(String strName, boolean shouldScale) {
        // The attribute value is resolved to a resource URI by the session and downloaded with
        // half of Session._connTimeout, so 10000 gives 5000. The scale flag and the ActivityBase
        // instance are passed along. The result is null when the attribute is missing or empty.
        Bitmap image = null;

        if (!Util.isNullOrEmpty(getAttribute(strName))) {

            image = Util.downloadImage(getSession().getResourceUri(
                    getAttribute(strName)), Session._connTimeout / 2, shouldScale,
                    ActivityBase.getInstance());
        }
        return image;
    }

    public Bitmap getIcon() {
        return getAttributeAsImage("I");
    }

    public String getMenu() {
        return getAttribute("M");
    }

    public String getTextBoxErrorMessage() {
        return getAttribute("IMTBERRCODE");
    }

    public int getTabIndex() {
        // TI read as a number with -1 as the default; multiplying by 1 leaves it unchanged.
        int waitSign = 1;
        return (((int) getAttribute("TI", -1)) * waitSign);
    }

    public int getMaximum() {
        return (int) getAttribute("MAX", -1);
    }

    public double getAttribute(String name, double def) {
        // The value starts at def, so both a missing or empty value and a parse exception
        // (printed) return def. The int getters built on this truncate the result with a cast.
        double value = def;

        try {
            String str = getAttribute(name);
            value = Util.isNullOrEmpty(str) ? def : Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public boolean getAttribute(String name, boolean def) {
        // Only "0" and "1" are recognised. Any other text, such as "true", returns def unchanged.
        String str;

        str = getAttribute(name);
        if (!Util.isNullOrEmpty(str)) {
            if ("0".equals(str)) {
                def = false;
            } else if ("1".equals(str)) {
                def = true;
            }
        }
        return def;
    }

    public char getAttribute(String name, char def) {
        String str;

        // Returns the first character, or def when the attribute is missing or empty.
        str = this.getAttribute(name);
        return (str.length() > 0 ? str.charAt(0) : def);
    }

    public boolean isAttribute(String name, String value) {
        // Exact, case-sensitive match; a missing attribute is compared as "".
        return getAttribute(name).equals(value);
    }

    public String getInheritedAttribute(String name) {
        // An empty value counts as absent, so the search continues up the parents and returns ""
        // at the root if no ancestor has a value.
        String strValue = getAttribute(name);
        if (Util.isNullOrEmpty(strValue) && getParent() != null) {
            strValue = getParent().getInheritedAttribute(name);
        }
        return strValue;
    }

    public String getAttribute(String name) {
        return getAttribute(name, "");
    }

    public String getAttribute(String name, String def) {
        // Returns def only when the key is absent. A stored empty string is returned as is,
        // because null values are never stored.
        return ((_attributes != null && _attributes.containsKey(name)) ? (String) _attributes
                .get(name) : def);
    }

    public boolean hasAttribute(String name) {
        // An empty or null name returns false without touching the table.
        return (_attributes != null && !Util.isNullOrEmpty(name)) ? _attributes
                .containsKey(name) : false;
    }

    public String toString() {
        // Builds an XML-like opening tag. Example: tag "C" with TX=Hi gives <C TX="Hi">. Attribute
        // order follows Hashtable enumeration, which has no fixed order.
        StringBuilder attr = new StringBuilder();
        String key;
        Enumeration en;

        if (_attributes != null) {
            en = _attributes.keys();
            while (en.hasMoreElements()) {
                key = (String) en.nextElement();
                attr.append(" ").append(key).append("=\"")
                        .append((String) _attributes.get(key)).append("\"");
            }
        }

        return "<" + _elementTag + attr.toString() + ">";
    }

    public boolean isCriticalEvent(int eventType) {
        // The base class never marks an event as critical; the recursive flag is not consulted
        // either.
        return false;
    }

    public boolean isCriticalEvent(int eventType, boolean recursive) {
        return false;
    }

    // endregion

    // region Methods
    protected void appendChildInternal(ElementState elementState) {
        // An existing child is removed and re-added, so appending it again moves it to the end
        // instead of holding it twice.
        if (getElementsInternal().contains(elementState)) {
            getElementsInternal().removeElement(elementState);
        }
        getElementsInternal().addElement(elementState);
    }

    protected boolean isChild(ElementState objElementState) {
        // True when the argument's parent equals this element.
        return equals(objElementState.getParent());
    }

    protected void commitAttributesChanges() {
        Enumeration en;
        try {
            // Each queued name is handed to the single-argument handler. An exception is printed
            // and the loop goes on with the next name.
            en = _changedAttributes.elements();
            while (en.hasMoreElements()) {
                try {
                    handleAttributeChanged((String) en.nextElement());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // The finally block clears the queue and the flag even if the loop fails, so no name
            // is replayed on the next commit.
            _changedAttributes.removeAllElements();
            setFlag(FLAG_ATTRIBUTES_CHANGED, false);
        }
    }

    protected void handleAttributeChanged(String strAttribute) {

        // Maps attribute codes to property names. BI and IM both raise "Image", BR raises two
        // properties and FN raises four. Any other name, such as "Elements", raises nothing in
        // this class.
        if (strAttribute.equals("IMPOPUPPANELVISIBLE")) {
            notifyPropertyChanged("PopUpPanelInitialVisibility");
        } else if (strAttribute.equals("BI")) {
            notifyPropertyChanged("Image");
        } else if (strAttribute.equals("IM")) {
            notifyPropertyChanged("Image");
        } else if (strAttribute.equals("V")) {
            notifyPropertyChanged("Visible");
        } else if (strAttribute.equals("TX")) {
            notifyPropertyChanged("Text");
        } else if (strAttribute.equals("TP")) {
            notifyPropertyChanged("Type");
        } else if (strAttribute.equals("VLB")) {
            notifyPropertyChanged("Value");
        } else if (strAttribute.equals("S")) {
            notifyPropertyChanged("Style");
        } else if (strAttribute.equals("IM")) {
            notifyPropertyChanged("Image");
        } else if (strAttribute.equals("I")) {
            notifyPropertyChanged("Icon");
        } else if (strAttribute.equals("M")) {
            notifyPropertyChanged("Menu");
        } else if (strAttribute.equals("REV")) {
            notifyPropertyChanged("Revision");
        } else if (strAttribute.equals("BR")) {
            notifyPropertyChanged("BorderThickness");
            notifyPropertyChanged("BorderBrush");
        } else if (strAttribute.equals("FN")) {
            notifyPropertyChanged("FontSize");
            notifyPropertyChanged("FontStyle");
            notifyPropertyChanged("FontWeight");
            notifyPropertyChanged("FontFamily");
        } else if (strAttribute.equals("SE")) {
            notifyPropertyChanged("Selected");
        }
    }

    protected void setFlag(short flag, boolean value) {
        // OR sets the bit and AND with the complement clears it; other bits are left untouched.
        if (value) {
            _flags |= flag;
        } else {
            _flags &= (~flag);
        }
    }

    protected boolean getFlag(short flag) {
        return ((_flags & flag) != 0);
    }

    private boolean isAttribute(String strName) {
        // Id, mId and oId are filtered out, so the private setter never stores them.
        boolean attribute = true;
        attribute &= !strName.equals("Id");
        attribute &= !strName.equals("mId");
        attribute &= !strName.equals("oId");
        return attribute;
    }

    public void setAttribute(String strName, boolean blnValue) {
        // Stores "1" or "0", the two values getAttribute(name, boolean) recognises.
        setAttribute(strName, blnValue ? "1" : "0");
    }

    public void setAttribute(String strName, int intValue) {
        setAttribute(strName, String.valueOf(intValue));
    }

    public void setAttribute(String strName, String strValue) {
        // Stores through CLIENT mode, so nothing is queued. The notification below fires even when
        // the value did not change, because it sits outside the setter's change check.
        setAttribute(strName, strValue, UPDATE_MODE_CLIENT);
        if (!_suspended) {
            handleAttributeChanged(strName);
        }
    }

    public String getTextBoxFieldName() {
        return getAttribute("IMFIELDNAME");
    }

    private void setAttribute(String name, String value, int updateMode) {
        // Modes other than UPDATE, REFRESH and CREATE store the value without calling
        // handleAttributeChanged(name, mode).
        boolean sendNotification = true;
        boolean blnUpdateAttribute;

        if (updateMode != UPDATE_MODE_UPDATE
                && updateMode != UPDATE_MODE_REFRESH
                && updateMode != UPDATE_MODE_CREATE) {
            sendNotification = false;
        }
        // The table is created lazily only for names that pass the identifier filter.
        if (isAttribute(name)) {
            if (_attributes == null) {
                _attributes = new Hashtable();
            }
            // Check if changed
            blnUpdateAttribute = false;
            // An equal value is ignored entirely, with no store and no queueing. A missing key
            // always counts as a change, even when the new value is null.
            if (_attributes.containsKey(name)) {
                if (!_attributes.get(name).equals(value)) {
                    blnUpdateAttribute = true;
                }
            } else {
                blnUpdateAttribute = true;
            }
            if (blnUpdateAttribute) {
                // a null value removes the attribute
                if (value != null) {
                    // Hashtable cannot hold null values, which is why a null value becomes a
                    // remove.
                    _attributes.put(name, value);
                } else {
                    _attributes.remove(name);
                }
                if (sendNotification) {
                    handleAttributeChanged(name, updateMode);
                }
            }
        }
    }

    private void setAttributes(Node node, int updateMode) {
        Enumeration en;
        String name;
        Vector updated = null;

        // Only REFRESH tracks incoming names; it needs them afterwards to find stale attributes.
        if (updateMode == UPDATE_MODE_REFRESH) {
            updated = new Vector();
        }
        // Every node attribute is copied through the private setter, so unchanged values are
        // skipped and identifier names are dropped.
        if (node.getAttributes() != null) {
            en = node.getAttributes().keys();
            while (en.hasMoreElements()) {
                name = (String) en.nextElement();
                if (updated != null) {
                    updated.addElement(name);
                }
                setAttribute(name, node.getAttribute(name), updateMode);
            }
        }
        // CREATE copies attributes without bumping the revision, so initalize leaves _revision at
        // 0.
        if ((updateMode == UPDATE_MODE_UPDATE)
                || (updateMode == UPDATE_MODE_REFRESH)) {
            _revision++;
            this.setFlag(FLAG_REVISION_CHANGED, true);
        }

        // Example: with TX and BG stored, a REFRESH node carrying only TX removes BG through a
        // null set in the same mode, which also queues it.
        if (updated != null && _attributes != null) {
            // Remove Attributes
            en = _attributes.keys();
            while (en.hasMoreElements()) {
                name = (String) en.nextElement();
                if (!updated.contains(name)) {
                    setAttribute(name, null, updateMode);
                }
            }
        }
    }

    public void handleAttributeChanged(String name, int updateMode) {
        // Check if changed
        if (getResponseId() != getSession().getResponseId()) {
            setFlag(FLAG_ATTRIBUTES_CHANGED, true);
            if (!_changedAttributes.contains(name)) {
                _changedAttributes.addElement(name);
            }
        }
    }

    public Vector getPathQueue() {
        // Example: leaf C under B under A gives [C, B, A]; the element itself comes first and the
        // root last.
        return getPathQueue(new Vector());
    }

    public Vector getPathQueue(Vector pathQueue) {
        pathQueue.addElement(this);
        if (getParent() != null) {
            getParent().getPathQueue(pathQueue);
        }

        return pathQueue;
    }

    public void appendChild(ElementState elementState) {
        // A child from another response, or one that currently has a different parent, gets
        // FLAG_ADDED. A child already under this parent from the same response does not.
        boolean setAdded = false;
        if (getResponseId() != elementState.getResponseId()) {
            setAdded = true;
        }
        if (!this.equals(elementState.getParent())) {
            // The parent is set before the child enters the collection.
            elementState.setParent(this);
            setAdded = true;
        }

        if (setAdded) {
            elementState.setFlag(FLAG_ADDED, true);
        }

        appendChildInternal(elementState);
    }

    public void commit() {
        // A removed element only detaches itself from its parent. Its own children and queued
        // attributes are not committed.
        if (isRemoved()) {

            if (getParent() != null) {
                getParent().removeChild(this);
            }
        } else {
            // The REV change is queued before the flush below, so it leaves through the same
            // commitAttributesChanges call.
            if (isRevisionChanged()) {
                this.setFlag(FLAG_REVISION_CHANGED, false);
                handleAttributeChanged("REV", UPDATE_MODE_UPDATE);
            }

            // Children are committed before this element's own attribute notifications are sent.
            if (_elements != null) {
                _elements.commit();
            }

            if (isAttributesChanged()) {
                commitAttributesChanges();
            }
        }
    }

    public void delete() {
        // Only marks the element; detaching happens at the next commit.
        setFlag(FLAG_REMOVED, true);
    }

    public void deleteContent() {
        int intPosition;
        Enumeration en;
        // Marks each direct child as removed. The children stay in the collection until their own
        // commit removes them.
        if (_elements != null) {
            intPosition = 0;
            en = _elements.elements();
            while (en.hasMoreElements()) {
                ((ElementState) en.nextElement()).delete();
                intPosition++;
            }
        }
    }

    public void initalize(Node node) {
        // The tag is set first, then attributes are copied in CREATE mode, which leaves the
        // revision unchanged.
        _elementTag = node.getName();
        setAttributes(node, UPDATE_MODE_CREATE);
    }

    public void removeChild(ElementState elementState) {
        // The check avoids creating a collection just to remove from it.
        if (_elements != null) {
            getElementsInternal().removeElement(elementState);
        }
    }

    public void setParent(ElementState parent) {
        if (_parent != parent) {
            _parent = parent;
        }
    }

    public void undelete(int orderTracker) {
        // Clearing the removed flag lets a later commit keep the element instead of detaching it.
        setFlag(FLAG_REMOVED, false);
    }

    public void update(Node element, int mode) {
        // While the node's attributes are copied, public setAttribute calls skip their direct
        // notification. _suspended is left false afterwards whatever it was before.
        _suspended = true;
        setAttributes(element, mode);
        _suspended = false;
    }

    public void setSuspended(boolean value) {
        // Lets callers batch public setAttribute calls without direct notifications.
        _suspended = value;
    }

    public boolean isSuspended() {
        return _suspended;
    }

    public String getDashBoardItra() {
        return this.getAttribute("IMITRA");
    }

    public String getDashBoardBot() {
        return this.getAttribute("IMMBOT");
    }

    public String getDashBoardTop() {
        return this.getAttribute("IMMTOP");
    }

    public String getDashBoardCredit() {
        return this.getAttribute("IMMCREDIT");
    }

    public String getDashBoardDate() {
        return this.getAttribute("IMDBDATE");
    }

    public String getDashBoardLeftCredit() {
        return this.getAttribute("IMDBFCREDITAMOUNT");
    }

    public String getDashBoardLeftTikDate() {
        return this.getAttribute("IMDBSTIKDATE");
    }

    public String getDashBoardLeftCreditDate() {
        return this.getAttribute("IMDBFCREDITDATE");
    }

    public String getDashBoardLeftTik() {
        return this.getAttribute("IMDBSTIKAMOUNT");
    }

    public String getTextBoxReq() {
        return this.getAttribute("IMREQHINT");
    }

    public String getTextBoxMaxLenMsg() {
        return this.getAttribute("IMTBMAXLENERRTEXT");
    }

    public int getTextBoxType() {
        int type;
        // Missing or empty gives -1, but an unparseable value gives 0.
        try {
            String TextBoxType = this.getAttribute("IMTBTYPE");
            type = Util.isNullOrEmpty(TextBoxType) ? -1 : Integer.valueOf(TextBoxType);
        } catch (Exception e) {
            type = 0;
            e.printStackTrace();
        }
        return type;
    }

    public int getTextBoxKeyboardType() {
        int intkeyboardType = -1;
        // -1 for both a missing value and an unparseable one.
        try {
            String textBoxKeyboardType = this.getAttribute("IMKEYBOARD");
            if (!Util.isNullOrEmpty(textBoxKeyboardType)) {
                intkeyboardType = Integer.valueOf(textBoxKeyboardType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intkeyboardType;
    }

    public int getTextBoxAction() {
        int type;
        // 0 for both missing and unparseable values.
        try {
            String TextBoxType = this.getAttribute("IMTXTBACT");
            type = Util.isNullOrEmpty(TextBoxType) ? 0 : Integer.valueOf(TextBoxType);
        } catch (Exception e) {
            type = 0;
            e.printStackTrace();
        }
        return type;
    }

    public boolean isSelectAllOnFocus() {
        String shouldSelectAll;
        // True unless the value is exactly "0", so a missing attribute selects all.
        shouldSelectAll = this.getAttribute("IMTBSELECTALL");
        return (shouldSelectAll == null || !"0".equals(shouldSelectAll));
    }

    public int getTextBoxMinLength() {
        int minLen;
        // -1 for missing or unparseable values.
        try {
            String TextBoxMinLength = this.getAttribute("IMTBMINLEN");
            minLen = Util.isNullOrEmpty(TextBoxMinLength) ? -1 : Integer.valueOf(TextBoxMinLength);
        } catch (Exception e) {
            minLen = -1;
            e.printStackTrace();
        }
        return minLen;
    }

    public int getTextBoxMaxLength() {
        int maxLen;
        // Maximum length comes from MH, with -1 for missing or unparseable values.
        try {
            String TextBoxMaxLength = this.getAttribute("MH");
            maxLen = Util.isNullOrEmpty(TextBoxMaxLength) ? -1	: Integer.valueOf(TextBoxMaxLength);
        } catch (Exception e) {
            maxLen = -1;
            e.printStackTrace();
        }
        return maxLen;
    }

    public boolean getTextBoxErrorTypeLable() {
        // True unless the value is exactly "0".
        String isErrorTypeLabel = this.getAttribute("IMVALIDTYPELABEL");
        return isErrorTypeLabel == null || !"0".equals(isErrorTypeLabel);
    }

    public String getTextBoxErrorLabelId() {
        return this.getAttribute("IMVALIDATIONLABEL");
    }

    public String getValidationErrorMessage() {
        return this.getAttribute("IMVALIDATIONTEXT");
    }

    public String getRegexCondition() {
        return this.getAttribute("IMTBREGEX");
    }

    public int getCharCounterFontSize() {
        int size;
        // Missing gives 10, but an unparseable value gives -1.
        try {
            String counterFontSize = this.getAttribute("IMCHARCOUNTERSIZE");
            size = Util.isNullOrEmpty(counterFontSize) ? 10	: Integer.valueOf(counterFontSize);

        } catch (Exception e) {
            size = -1;
            e.printStackTrace();
        }
        return size;
    }

    public boolean shouldCountChars() {
        String toCount = this.getAttribute("IMCHARCOUNT");
        return toCount == null ? false : "1".equals(toCount);
    }

    public int getNewsTickerPanelDelay() {
        int delay;
        // Missing gives 2, but an unparseable value gives -1.
        try {
            String NewsTickerPanelDelay = this.getAttribute("IMTICKERDELAY");
            delay = Util.isNullOrEmpty(NewsTickerPanelDelay) ? 2 : Integer.valueOf(NewsTickerPanelDelay);
        } catch (Exception e) {
            delay = -1;
            e.printStackTrace();
        }
        return delay;
    }

    public String getNewsTickerPanelData() {
        return this.getAttribute("IMTICKERDATA");
    }

    public boolean isNewsTickerPanel() {
        String temp = (this.getAttribute("IMNEWSTICKER"));
        return temp == null ? false : "1".equals(temp);
    }

    public boolean isImageAttachmentPanel() {
        String temp = (this.getAttribute("IMIMAGEATTACHMENTPANEL"));
        return temp == null ? false : "1".equals(temp);
    }

    public int getMaxImagesAllowed() {
        int maxNumOfImages;
        // 0 for missing or unparseable values.
        try {
            String MaxImagesAllowed = this.getAttribute("IMMAXIMAGEALLOWED");
            maxNumOfImages = Util.isNullOrEmpty(MaxImagesAllowed) ? 0 : Integer.valueOf(MaxImagesAllowed);
        } catch (Exception e) {
            maxNumOfImages = 0;
            e.printStackTrace();
        }
        return maxNumOfImages;
    }

    public String getMaxImagesReachedMsg() {
        return this.getAttribute("IMMAXIMAGEREACHEDMSG");
    }

    public boolean isWithTitle() {
        String temp = this.getAttribute("IMWITHTITLE");
        return temp == null ? false : "1".equals(temp);
    }

    public boolean isWithProcessing() {
        String temp = this.getAttribute("IMWITHPROCCESSING");
        return temp == null ? false : "1".equals(temp);
    }

    public boolean shouldShowAddThumb() {
        String temp = this.getAttribute("IMSHOWADDTHUMB");
        return temp == null ? false : "1".equals(temp);

    }

    public int getImageMaxArchiveSize() {
        int size;
        // Falls back to AttachmentImage.MaxFileSize both when the value is missing and when
        // parsing fails.
        try {
            String maxImageArchiveSize = this.getAttribute("IMMAXIMAGESIZE");
            size = Util.isNullOrEmpty(maxImageArchiveSize) ?
                    AttachmentImage.MaxFileSize	: Integer.valueOf(maxImageArchiveSize);
        } catch (Exception e) {
            size = AttachmentImage.MaxFileSize;
            e.printStackTrace();
        }
        return size;
    }

    public int getModuleType() {
        int type;
        // 1 for missing or unparseable values.
        try {
            String maxImageArchiveSize = this.getAttribute("IMMODULETYPE");
            type = Util.isNullOrEmpty(maxImageArchiveSize) ? 1 : Integer.valueOf(maxImageArchiveSize);

        } catch (Exception e) {
            type = 1;
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Only &amp; is decoded.
     */
    public String getImageUploadFailedUrl() {
        String uploadFailedUrl;

        // The attribute must exist or the decode runs on "", which returns "".
        uploadFailedUrl = this.getAttribute("IMUPLOADFAILURL");
        uploadFailedUrl = uploadFailedUrl.replace("&amp;", "&");

        return uploadFailedUrl;
    }

    public String getImageUploadUrl() {
        String uploadUrl;
        // Decodes only &amp; to &. Example: "a?x=1&amp;y=2" becomes "a?x=1&y=2".
        uploadUrl = this.getAttribute("IMUPLOADURL");
        uploadUrl = uploadUrl.replace("&amp;", "&");
        return uploadUrl;
    }

    public String getImageRemoveUrl() {
        String removeUrl;
        // Same single-entity decoding as the upload URL.
        removeUrl = this.getAttribute("IMREMOVEURL");
        removeUrl = removeUrl.replace("&amp;", "&");
        return removeUrl;
    }

    public String getSetScrollUrl() {
        String setScrollUrl;
        // Same single-entity decoding as the upload URL.
        setScrollUrl = this.getAttribute("IMSETSCROLLURL");
        setScrollUrl = setScrollUrl.replace("&amp;", "&");
        return setScrollUrl;
    }

    public String getPdfKeysList() {
        return this.getAttribute("IMPDFKEYLIST");
    }

    public String getAddFilesFromServerList() {
        return this.getAttribute("IMADDFILESLIST");
    }

    public boolean isDashBoardPanel() {
        // Compares against the text "true", not "1" as most flags here do.
        String temp = this.getAttribute("IMDB");
        return temp == null ? false : "true".equals(temp);

    }

    public boolean isVerticalScrolPanel() {
        String temp = this.getAttribute("IMVSP");
        return temp == null ? false : "1".equals(temp);

    }

    public boolean isMultiPanel() {
        String temp = this.getAttribute("IMMP");
        return temp == null ? false : "1".equals(temp);

    }

    public boolean isRowPanel() {
        String temp = this.getAttribute("IMROWPANEL");
        return temp == null ? false : "1".equals(temp);

    }

    public int getScrollOrder() {
        int index = -1;
        // -1 for missing or unparseable values.
        try {
            String idx = this.getAttribute("IMSO");
            if (!Util.isNullOrEmpty(idx)) {
                index = Integer.parseInt(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    public int getIdeoRowType() {
        int type = 0;
        // 0 for missing or unparseable values.
        try {
            String idx = this.getAttribute("IMROWTYPE");
            if (!Util.isNullOrEmpty(idx)) {
                type = Integer.parseInt(idx);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public String getFilterKey() {
        return this.getAttribute("IMROWFILTERKEY");
    }

    public String getCurrentVersion() {
        return this.getAttribute("IMVN");

    }

    public boolean ShouldClearFocus() {
        String temp = this.getAttribute("IMCLRFOCUS");
        return temp == null ? false : "1".equals(temp);

    }

    public int getTextBoxBindId() {
        try {
            // -1 for missing or unparseable values.
            String id = this.getAttribute("IMTBBINDID");
            if (!Util.isNullOrEmpty(id)) {
                return Integer.parseInt(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getTextBoxBindIdPush() {
        try {
            // Same parsing and -1 default as getTextBoxBindId.
            String id = this.getAttribute("IMTBBINDIDPUSH");
            if (!Util.isNullOrEmpty(id)) {
                return Integer.parseInt(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String getUrlForUpdate() {
        return this.getAttribute("IMUU");
    }

    public String getMultiPanelLandscapeSupport() {
        return this.getAttribute("IMLPANELS");
    }

    public boolean isLandscapeSupported() {
        // Matches "true" exactly, the form setLandscapeSupported writes, so the pair round-trips.
        String temp = this.getAttribute("IMLM");
        return temp == null ? false : "true".equals(temp);

    }

    public void setLandscapeSupported(boolean is) {
        // Writes "true" or "false" through the client setter, so the change is stored but not
        // queued.
        this.setAttribute("IMLM", String.valueOf(is));
    }

    public String getUnClickableListRows() {
        return this.getAttribute("IMUCR");
    }

    public boolean isUnClickableList() {
        String temp = this.getAttribute("IMICLV");
        return temp == null ? false : "true".equals(temp);

    }

    public String getSource() {
        return this.getAttribute("SR");
    }

    public String getencodedHtml() {
        return this.getAttribute("IMEHTML");
    }

    public int getZoomType() {
        int zoomType;
        try {
            // A missing attribute parses "0". A stored non-numeric or empty value throws inside
            // the try and also gives 0.
            zoomType = Integer.parseInt(this.getAttribute("IMHTMLZOOM", "0"));
        } catch (Exception e) {
            e.printStackTrace();
            zoomType = 0;
        }
        return zoomType;
    }

    public boolean isObnetecFont() {
        String obnetecFont = this.getAttribute("IMMACCABIFONT");
        return obnetecFont != null && "1".equals(obnetecFont);
    }

    public int getScrollBarsDisplay() {
        int zoomType;
        try {
            // A missing attribute parses "1", but a stored value that fails to parse gives 0.
            zoomType = Integer.parseInt(this.getAttribute("IMSCROLLBARS", "1"));
        } catch (Exception e) {
            e.printStackTrace();
            zoomType = 0;
        }

        return zoomType;
    }

    public boolean ShouldDrawUnderLine() {
        String disablestretch = this.getAttribute("IMDRAWUNDERLINE");
        return disablestretch == null || !"0".equals(disablestretch);
    }

    public boolean isMultyLaneLabel() {
        String temp = this.getAttribute("IMMUTILINE");
        return temp == null ? false : "1".equals(temp);
    }

    public int getMaxLinesCount() {
        int max;
        try {
            // A missing attribute yields -1, and any value of zero or less is turned into
            // Integer.MAX_VALUE, meaning no line limit. Example: "3" gives 3 and "0" gives
            // MAX_VALUE.
            max = Integer.parseInt(this.getAttribute("IMMUTILINEMAXLINES", "-1"));
            max = (max <= 0 ? Integer.MAX_VALUE : max);
        } catch (Exception e) {
            e.printStackTrace();
            max = Integer.MAX_VALUE;
        }
        return max;
    }

    public boolean isAutoFontSize() {
        String temp = this.getAttribute("IMAUTOFONT");
        return temp == null ? false : "1".equals(temp);
    }

    public boolean isAutoTicker() {
        String temp = this.getAttribute("IMLBLTICKER");
        return temp == null ? false : "1".equals(temp);
    }

    public String getLandscapeUnSupportedImage() {
        return this.getAttribute("IMLIMG");
    }

    public String getButtonCommand() {
        return this.getAttribute("IMCMD");
    }

    public String getHint() {
        return this.getAttribute("IMHINT");
    }

    public String getComboboxHeader() {
        return this.getAttribute("IMCBXHEADER");
    }

    public String getComboBoxHint() {
        return this.getAttribute("IMCBXHINT");
    }

    public boolean isTranslucentDesign() {
        String temp = this.getAttribute("IMTRANSLUCENT");
        return temp == null ? false : "1".equals(temp);
    }

    public boolean shouldAttachHeader() {
        String temp = this.getAttribute("IMATTACHTOHEADER");
        return temp == null ? false : "1".equals(temp);
    }

    public void clearButtonCommand() {
        // Stores an empty string instead of removing the key, so hasAttribute("IMCMD") stays true.
        this.setAttribute("IMCMD", "");
    }

    public void setReadOnly(boolean value) {
        // Written as "1" or "0", matching what isReadOnly tests.
        this.setAttribute("RO", value ? "1" : "0");
    }

    public int getComboBoxAlignment() {
        int alignment;
        // 3 for missing or unparseable values.
        try {
            String ComboBoxAlignment = this.getAttribute("IMCBXALIGN");
            alignment = Util.isNullOrEmpty(ComboBoxAlignment) ? 3
                    : Integer.valueOf(ComboBoxAlignment);
        } catch (Exception e) {
            alignment = 3;
            e.printStackTrace();
        }
        return alignment;
    }

    public boolean isListPicker() {
        String temp = this.getAttribute("IMLISTPICKER");
        return temp == null ? false : "1".equals(temp);
    }

    public boolean isIncludeSpecialBtn() {
        String temp = this.getAttribute("IMSPECIALBTN");
        return temp == null ? false : "1".equals(temp);
    }

    public String getSpecialBtnText() {
        // Never returns null; a missing attribute already reads as "".
        String SpecialBtnText = this.getAttribute("IMSPECIALBTNTEXT");
        SpecialBtnText = (SpecialBtnText == null ? "" : SpecialBtnText);
        return SpecialBtnText;
    }

    public boolean isDataSetTypeCities() {
        // True for any value except "0". A missing attribute reads as "", so it also returns true.
        String DataSetType = this.getAttribute("IMDATASETTYPE");
        return DataSetType != null && !"0".equals(DataSetType);
    }

    public String getDataSet() {
        return this.getAttribute("IMDATASET", "");
    }

    public String getPickerFavorites() {
        return this.getAttribute("IMFAVORITES", "");
    }

    public String getDisplaySeperator() {
        return this.getAttribute("IMDISPLAYSEP", "");
    }

    public boolean isSupportMultiPick() {
        String SupportMultiPick = this.getAttribute("IMMULTICHOICE");
        // Only the exact value "1" returns true; a missing attribute reads as "" and gives false.
        return SupportMultiPick == null || "1".equals(SupportMultiPick);
    }

    public boolean isTimePicker() {
        String istimePicker = this.getAttribute("IMTIMEPICKER");
        return istimePicker != null && "1".equals(istimePicker);
    }

    public boolean is24Hours() {
        String is24Hours = this.getAttribute("IM24HOURS");
        return is24Hours != null && "1".equals(is24Hours);
    }

    public String getPickerTitle() {
        String pickerTitle = this.getAttribute("IMPICKERTITLE", "");
        return pickerTitle;
    }

    public String getPickerSubHeaderComment() {
        String PickerSubHeaderCommen = this.getAttribute("IMPICKERSUBHEADERCOMMENT", "");
        return PickerSubHeaderCommen;
    }

    public boolean isAllowDelete() {
        String isAllowDelete = this.getAttribute("IMALLOWDELETE");
        return isAllowDelete != null && "1".equals(isAllowDelete);
    }

    public int getDatePickerFormat() {
        int format;
        // -1 for missing or unparseable values.
        try {
            String datePickerFormat = this.getAttribute("IMDATEFORMAT");
            format = Util.isNullOrEmpty(datePickerFormat) ? -1 : Integer.parseInt(datePickerFormat);

        } catch (Exception e) {
            format = -1;
            e.printStackTrace();
        }
        return format;
    }

    public String getDatePickerMin() {
        return this.getAttribute("IMDATEMIN");
    }

    public String getDatePickerMax() {
        return this.getAttribute("IMDATEMAX");
    }

    public String getDatePickerDefaultOpenDate() {
        return this.getAttribute("IMDATEOPEN");
    }

    public Boolean isCalendarView() {
        String isCalendarView = this.getAttribute("IMCALENDARVIEW");

        // Returned boxed as a Boolean; true only for "1".
        return isCalendarView != null && "1".equals(isCalendarView) ? true
                : false;
    }

    public String getDatePickerMaxMessage() {
        return this.getAttribute("IMDATEMAXMSG");
    }

    public String getDatePickerMinMessage() {
        return this.getAttribute("IMDATEMINMSG");
    }

    public String getDatePickerTitle() {
        return this.getAttribute("IMDATETITLE");
    }

    public String getDatePickerSubTitle() {
        return this.getAttribute("IMDATESUBTITLE");
    }

    public boolean isDatePicker() {
        String isDatePicker = this.getAttribute("IMDATEPICKER");
        return isDatePicker != null && "1".equals(isDatePicker);
    }

    public int getComboBoxHeight() {
        return (int) this.getAttribute("IMCBXH", -1);
    }

    public boolean isMultiLine() {
        String strMultiline = getAttribute("MLT");
        // True only for the exact value "1".
        return (strMultiline == null || !"1".equals(strMultiline)) ? false	: true;
    }

    public int getPrefferedRowHeght() {
        int height;
        // A missing attribute reads as "", so Integer.valueOf throws and the catch returns 0, the
        // same as a bad value.
        try {
            String PrefferedRowHeght = this.getAttribute("IMPRH");
            height = (PrefferedRowHeght == null ? 0 : Integer.valueOf(PrefferedRowHeght));
        } catch (Exception e) {
            height = 0;
            e.printStackTrace();
        }
        return height;
    }

    public int getRowSeparatorWidth() {
        int separator;
        // 2 for a missing, empty or unparseable value.
        try {
            String RowSeparatorWidth = this.getAttribute("IMRSW");
            separator = ((RowSeparatorWidth == null || RowSeparatorWidth.length() == 0) ? 2	: Integer.valueOf(RowSeparatorWidth));
        } catch (Exception e) {
            separator = 2;
            e.printStackTrace();
        }
        return separator;
    }

    public String getRepeaterInitialFilter() {
        return (this.getAttribute("IMINITIALFILTER"));
    }

    public String getRepeaterNoDataString() {
        return (this.getAttribute("IMEMPTYTEXT"));
    }


    public String getDrillDownMessage() {
        return (this.getAttribute("IMDRILLMESSAGE"));
    }
    public String getRowSeparatorColor() {
        String color;
        // The value is a decimal integer turned into hex with a leading "#". Example: "16711680"
        // gives "#ff0000". Missing or unparseable values return the string "NaN".
        try {
            color = this.getAttribute("IMRSCOLOR");
            if (color.length() > 0) {
                color = Integer.toHexString(Integer.parseInt(color));
                color = "#" + color;
            } else {
                color = "NaN";
            }
        } catch (Exception e) {
            color = "NaN";
            e.printStackTrace();
        }
        return color;
    }

    public String[] getDataSourceURL() {
        String[] array = null;
        // Splits on "#" and returns null when the attribute is missing or empty.
        try {
            String data = getAttribute("IMUDATA");
            if (!Util.isNullOrEmpty(data)) {
                array = data.split("#");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;
    }

    public boolean isListViewHeaderHidden() {
        String isListViewHeaderHidden = this.getAttribute("IMHIDEHEADER");
        // True for any non-empty value other than "0".
        return !Util.isNullOrEmpty(isListViewHeaderHidden)
                && !"0".equals(isListViewHeaderHidden);
    }

    public boolean isRowButton() {
        String temp = this.getAttribute("IMROWB");
        return temp == null ? false : "1".equals(temp);
    }

    public boolean isLoggedIn() {
        String strLoggedIn = getAttribute("IMLOGGED");
        // Only the text "true" counts as logged in.
        return (strLoggedIn == null || !"true".equals(strLoggedIn)) ? false	: true;
    }

    public String getRightSoftKeyCommand() {
        return getAttribute("IMRSKCODE");
    }

    public int getNextFocusableId() {
        int result = -1;
        // -1 for missing values, and also for unparseable ones because result keeps its initial
        // value.
        String val = getAttribute("IMNEXTFOCUS");

        if (Util.isNullOrEmpty(val)) {
            result = -1;
        } else {
            try {
                result = Integer.parseInt(val);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    public float getMinimalTextFontSize() {
        float fontSize;
        // A missing attribute makes parseFloat("") throw, so both missing and bad values give 12.
        try {
            String datePickerFormat = this.getAttribute("IMMINFONT");
            fontSize = Float.parseFloat(datePickerFormat);
        } catch (Exception e) {
            fontSize = 12;
            e.printStackTrace();
        }
        return fontSize;
    }

    public String getIMMenu() {
        return this.getAttribute("IMMENU");
    }

    public int getImageButtonRightTextShift() {
        int alignment;
        // 0 for missing or unparseable values.
        try {
            String rightTextShiftStr = this.getAttribute("IMRSIDED");
            alignment = Util.isNullOrEmpty(rightTextShiftStr) ? 0
                    : Integer.valueOf(rightTextShiftStr);
        } catch (Exception e) {
            alignment = 0;
            e.printStackTrace();
        }

        return alignment;
    }

    public String getShadowColorString() {
        return this.getAttribute("IMSHADOWCOLOR");
    }


    public String getPanelCommand()
    {
        return this.getAttribute("IMPCMD");

    }

    public int getVerticalScrolPanelStyle() {
        int type = -1;
        // -1 for an empty or unparseable value.
        try {
            String verticalScrolPanelStyle = this.getAttribute("IMVSPSTYLE");
            type = (verticalScrolPanelStyle.length() == 0 ? -1 : Integer
                    .parseInt(verticalScrolPanelStyle));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public int getCurrentSelectedItemIndex() {
        int type;
        // 0 for missing or unparseable values.
        try {
            String getCurrentSelectedItemIndex = this
                    .getAttribute("IMCURRENTSELECTION");
            type = (Util.isNullOrEmpty(getCurrentSelectedItemIndex) ? 0
                    : Integer.parseInt(getCurrentSelectedItemIndex));
        } catch (Exception e) {
            type = 0;
            e.printStackTrace();
        }
        return type;
    }

    public int getCurrentSelectedTabIndex() {
        int type;
        // Same rule as getCurrentSelectedItemIndex, read from IMCURRENTTAB.
        try {
            String getCurrentSelectedItemIndex = this.getAttribute("IMCURRENTTAB");
            type = (Util.isNullOrEmpty(getCurrentSelectedItemIndex) ? 0
                    : Integer.parseInt(getCurrentSelectedItemIndex));
        } catch (Exception e) {
            type = 0;
            e.printStackTrace();
        }
        return type;
    }

    public int[] getScrollPositionsForTabs() {
        try {
            String getScrollPosition = this
                    .getAttribute("IMTABSCROLLPOSITIONS");
            Util.isNullOrEmpty(getScrollPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTextBoxValidCharsArray() {
        return this.getAttribute("IMVCA");
    }

    public String getDisabledButtonImageName() {
        // Adds the "Images." prefix and ".wgx" suffix only when absent. Example: "btn" becomes
        // "Images.btn.wgx", and an already qualified name is unchanged. Callers test
        // isDisabledButtonImageDefined first, since an empty value would still get both affixes.
        String image = this.getAttribute("IMDBI");

        if (!image.startsWith("Images.")) {
            image = "Images." + image;
        }

        if (!image.endsWith(".wgx")) {
            image = image + ".wgx";
        }
        return image;
    }

    public boolean isDisabledButtonImageDefined() {
        String DisabledButtonImage = this.getAttribute("IMDBI");
        return !Util.isNullOrEmpty(DisabledButtonImage);

    }

    public boolean isPopUpPanel() {
        // True only for the exact value "1".
        String PopUpPanel = getAttribute("IMPOPUPPANEL");
        return PopUpPanel == null ? false : "1".equals(PopUpPanel);
    }

    public boolean isPopUpPanelFade() {
        String PopUpPanelFade = getAttribute("IMPOPUPPANELFADE");
        return PopUpPanelFade == null ? false : "1".equals(PopUpPanelFade);
    }

    public int getPopUpPanelInitialVisibility() {
        // A missing attribute gives 1. A stored empty value also gives 1, but a non-numeric value
        // throws NumberFormatException out of this method.
        String PopUpPanelVisibility = getAttribute("IMPOPUPPANELVISIBLE",
                String.valueOf(1));

        return !Util.isNullOrEmpty(PopUpPanelVisibility) ? Integer
                .valueOf(PopUpPanelVisibility) : 1;
    }

    public int getControlDrawableStyle() {
        int style = 0;
        // 0 for an empty or unparseable value.
        try {
            String ControlDrawableStyle = this.getAttribute("IMDRAWABLESTYLE");
            style = (ControlDrawableStyle.length() == 0 ? 0	: Integer.parseInt(ControlDrawableStyle));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return style;
    }

    public boolean isPanelUseCenteredImage() {
        String isPanelUseCenteredImage = this.getAttribute("IMCENTERIMAGEUSAGE");
        return !Util.isNullOrEmpty(isPanelUseCenteredImage)
                && !"0".equals(isPanelUseCenteredImage);

    }

    public int getSelectedPanelIndex() {
        int index;
        // 0 for missing or unparseable values.
        try {
            String SelectedPanelIndex = this.getAttribute("IMCUR");
            index = Util.isNullOrEmpty(SelectedPanelIndex) ? 0 : Integer	.parseInt(SelectedPanelIndex);
        } catch (Exception e) {
            index = 0;
            e.printStackTrace();
        }
        return index;
    }

    public String getServiceUrl() {
        return this.getAttribute("IMSERVICEURL");

    }

    public String getAutoCompleteText() {
        // The explicit "" default equals what the one-argument overload returns.
        String isEditText = this.getAttribute("IMAUTOCOM", "");
        return isEditText;
    }

    public boolean isAutoCompleteInvokeNext() {
        // True only for "1".
        String isAutoComplete = this.getAttribute("IMAUTOCOMINVOKENEXT", "");
        return isAutoComplete != null && "1".equals(isAutoComplete);
    }

    public String isAutoCompleteType() {
        String isAutoComplete = this.getAttribute("IMAUTOCOMTYPE", "");
        return isAutoComplete;
    }

    public String getAutoCompleteKey() {
        String isEditText = this.getAttribute("IMAUTOCOMKEY", "");
        return isEditText;
    }

    public boolean isAutoCompleteTextBox() {
        String isAutoCompleteTextBox = (this.getAttribute("IMAUTOCOMPLETETEXTBOX"));
        return isAutoCompleteTextBox != null && "1".equals(isAutoCompleteTextBox);
    }

    public boolean isChecked() {
        // True only for the exact value "1".
        String isChecked = getAttribute("C");
        return isChecked != null && "1".equals(isChecked);
    }

    public boolean isCheckClearable() {
        String isCheckClearable = getAttribute("IMRBCLEARABLE");
        return isCheckClearable != null && "1".equals(isCheckClearable);
    }

    public boolean isShowProgressBar() {
        // True unless the value is exactly "0", so a missing attribute shows the bar.
        String isShowProgressBar = getAttribute("IMSHOWPB");
        return (isShowProgressBar == null || !"0".equals(isShowProgressBar)) ? true
                : false;
    }

    public int getMinLabelFore() {
        int intForeground = 0xff000000;
        // Defaults to opaque black, which is also the parser's fallback.
        String strForeground = this.getAttribute("IMMINFORE");

        if (!Util.isNullOrEmpty(strForeground)) {
            try {
                intForeground = Util.getColorFromHtmlStyle(strForeground,
                        0xff000000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intForeground;
    }

    public int getMaxLabelFore() {
        int intForeground = 0xff000000;
        // Same parsing and black default as getMinLabelFore.
        String strForeground = this.getAttribute("IMMAXFORE");

        if (!Util.isNullOrEmpty(strForeground)) {
            try {
                intForeground = Util.getColorFromHtmlStyle(strForeground,
                        0xff000000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intForeground;
    }

    public boolean isFoldable() {
        String isFoldable = getAttribute("IMFOLDABLE");
        return isFoldable == null ? false : "1".equals(isFoldable);
    }

    public int getSeekBarMinimum()// IMMIN
    {
        // A missing value reads as "", so Integer.valueOf throws and the catch gives -1, the same
        // as a bad value.
        int minimum = -1;
        try {
            String SeekBarMinimum = this.getAttribute("IMMIN");
            minimum = (SeekBarMinimum == null ? -1 : Integer	.valueOf(SeekBarMinimum));
        } catch (Exception e) {
            minimum = -1;
            e.printStackTrace();
        }
        return minimum;
    }

    public int getSeekBarMaximum()// IMMAX
    {
        int maximum;
        // Same -1 default through the exception path as getSeekBarMinimum.
        try {
            String SeekBarMaximum = this.getAttribute("IMMAX");
            maximum = (SeekBarMaximum == null ? -1 : Integer	.valueOf(SeekBarMaximum));
        } catch (Exception e) {
            maximum = -1;
            e.printStackTrace();
        }
        return maximum;
    }


    public int getSeekBarCurrentValue()// IMCURRENTVALUE
    {
        int currentValue;
        // Same -1 default through the exception path as getSeekBarMinimum.
        try {
            String SeekBarCurrentValue= this.getAttribute("IMCURRENTVALUE");
            currentValue= (SeekBarCurrentValue== null ? -1 : Integer	.valueOf(SeekBarCurrentValue));
        } catch (Exception e) {
            currentValue = -1;
            e.printStackTrace();
        }
        return currentValue;
    }


    public String getValueCalculationFormula() {
        String ValueCalculationFormula = this.getAttribute("IMFORMULA", "");
        return ValueCalculationFormula;
    }

    public String getMinLabelText()// IMMINTEXT
    {
        String MinLabelText = this.getAttribute("IMMINTEXT", "");
        return MinLabelText;
    }

    public String getMaxLabelText()// IMMAXTEXT
    {
        String MaxLabelText = this.getAttribute("IMMAXTEXT", "");
        return MaxLabelText;
    }

    public String getAnimationString()// IMANIMATION
    {
        String MaxLabelText = this.getAttribute("IMANIMATION", "");
        return MaxLabelText;
    }

    public TextUtils.TruncateAt getEllipsize()// IMELLIPSIZE
    {
        // A missing attribute parses as "4". Values 0 to 3 map to END, MARQUEE, MIDDLE and START,
        // while 4, 5 and any other number give null. A stored non-numeric value throws
        // NumberFormatException to the caller.
        int getEllipsize = Integer.parseInt(this.getAttribute("IMELLIPSIZE", "4"));
        TextUtils.TruncateAt retVal = null;
        switch (getEllipsize) {
            case 0:
                retVal = TextUtils.TruncateAt.END;
                break;
            case 1:
                retVal = TextUtils.TruncateAt.MARQUEE;
                break;
            case 2:
                retVal = TextUtils.TruncateAt.MIDDLE;
                break;
            case 3:
                retVal = TextUtils.TruncateAt.START;
                break;
            case 4:
                break;
            case 5:
                break;
        }
        return retVal;
    }

    public String getIdeoClass()// IMANDROIDCLASS
    {
        String getIdeoClass = this.getAttribute("IMANDROIDCLASS", "");
        return getIdeoClass;
    }

    public int getExpandableListType() {
        int alignment;
        // Missing values throw inside the try and give -1.
        try {
            String ExpandableListType = this.getAttribute("IMEXPANDABLELISTTYPE");
            alignment = ExpandableListType == null ? -1	: Integer.valueOf(ExpandableListType);
        } catch (Exception e) {
            alignment = -1;
            e.printStackTrace();
        }
        return alignment;
    }

    public int getTimeoutInMillies(int def) {
        // Minutes are converted to milliseconds, so "5" gives 300000. Missing or bad values return
        // def. Values above 35791 overflow the int product.
        try {
            String getTimeoutInMillies = this.getAttribute("IMTIMEOUT");
            // value is given in minutes
            if (getTimeoutInMillies != null && !getTimeoutInMillies.equals("")) {
                return Integer.valueOf(getTimeoutInMillies) * 60 * 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    public String getTabKeyList()// IMTABSKEYLIST
    {
        String getTextboxMainArrayKey = this.getAttribute("IMTABSKEYLIST");
        return getTextboxMainArrayKey;

    }

    public String getTabNoContentMsg()// IMTABSNOTCONTENTNAMES
    {
        String IMTABSNOTCONTENTNAMES = this
                .getAttribute("IMTABSNOTCONTENTNAMES");
        return IMTABSNOTCONTENTNAMES;

    }

    public String getTabPadding()// IMTABPADDING
    {
        String TabPadding = this.getAttribute("IMTABPADDING");
        return TabPadding;

    }

    public String getTabScrollPositions()// IMTABSCROLLPOSITIONS
    {
        String IMTABSCROLLPOSITIONS = this
                .getAttribute("IMTABSCROLLPOSITIONS");
        return IMTABSCROLLPOSITIONS;

    }

    public int getTabTextColor() {

        // -1 when the value is missing, empty or unparseable.
        int intForeground = -1;
        String strForeground = this.getAttribute("IMTABTEXTCOLOR");

        if (!Util.isNullOrEmpty(strForeground)) {
            try {
                intForeground = Util.getColorFromHtmlStyle(strForeground, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intForeground;

    }

    public int getTabBackground() {

        // Same parsing as getTabTextColor, read from IMTABBAACKCOLOR.
        int intBackGroundColor = -1;
        String strBackGroundColor = this.getAttribute("IMTABBAACKCOLOR");

        if (!Util.isNullOrEmpty(strBackGroundColor)) {
            try {
                intBackGroundColor = Util.getColorFromHtmlStyle(
                        strBackGroundColor, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intBackGroundColor;

    }

    public int getIndicatorColor() {

        // Same parsing as getTabTextColor, read from IMINDICATORCOLOR.
        int intBackGroundColor = -1;
        String strBackGroundColor = this.getAttribute("IMINDICATORCOLOR");

        if (!Util.isNullOrEmpty(strBackGroundColor)) {
            try {
                intBackGroundColor = Util.getColorFromHtmlStyle(
                        strBackGroundColor, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intBackGroundColor;

    }

    // region FamilyPicker specific
    public Boolean isFamilyPicker() {
        // Returned boxed as a Boolean; true only for the exact value "1".
        String isFamilyPicker  = getAttribute("IMTBISPERSONPICKER");

        return isFamilyPicker != null && "1".equals(isFamilyPicker) ? true	: false;
    }

    public String getMembers() {
        String FamilyPickerMembers;
        // Decodes only &amp; to &.
        FamilyPickerMembers = this.getAttribute("IMTBPICKERDATA");
        FamilyPickerMembers = FamilyPickerMembers.replace("&amp;", "&");
        return FamilyPickerMembers;
    }

    public String getSetSelectedUrl() {
        String SetSelectedUrl;

        // Decodes only &amp; to &, as the other URL getters do.
        SetSelectedUrl = this.getAttribute("IMPTBERSONSELECTEDURL");

        SetSelectedUrl = SetSelectedUrl.replace("&amp;", "&");

        return SetSelectedUrl;
    }

    // endregion

    // region Control Logic
    public String getControlLogic() {
        // An explicit "" default, so the result is never null.
        String logicData = this.getAttribute("IMCONTROLSLOGICS", "");
        return logicData;
    }

    // endregion

    //region Video call
    public Boolean isTrueconfLink()// IMMEMBERVIDEOLOGINLINK
    {
        // True whenever IMMEMBERVIDEOLOGINLINK is non-empty; the value itself is not checked.
        String isTrueconfLink = getAttribute("IMMEMBERVIDEOLOGINLINK");

        return !Util.isNullOrEmpty(isTrueconfLink);
    }

    public String getTrueconfLink()// IMMEMBERVIDEOLOGINLINK
    {
        String trueconfLink = this.getAttribute("IMMEMBERVIDEOLOGINLINK");
        return trueconfLink;
    }

    public String getTrueconfServer()// IMVIDEOCALLSERVERADDRESS
    {
        String trueconfServer = this.getAttribute("IMVIDEOCALLSERVERADDRESS");
        return trueconfServer;
    }

    //endregion

    /**
     * Check box specific
     **/
// region CheckBox specific
    public int getCheckBoxDisplayType() {
        // A missing value reads as "", so Integer.valueOf throws and the result is 0, the same as
        // for a bad value.
        int CheckBox_displayType;

        try {
            String temp = this.getAttribute("IMDISPLAYTYPE");
            CheckBox_displayType = (temp == null ? 0 : Integer.valueOf(temp));
        } catch (Exception e) {
            CheckBox_displayType = 0;
            e.printStackTrace();
        }
        return CheckBox_displayType;
    }

    public int getCheckBoxResourceType() {
        int CheckBox_ResourceType;

        // Same exception-path default of 0 as getCheckBoxDisplayType, read from IMVISUALTYPE.
        try {
            String temp = this.getAttribute("IMVISUALTYPE");
            CheckBox_ResourceType = (temp == null ? 0 : Integer.valueOf(temp));
        } catch (Exception e) {
            CheckBox_ResourceType = 0;
            e.printStackTrace();
        }
        return CheckBox_ResourceType;
    }

    // endregion

    // endregion

    // region Classes
    public static class BorderConverter {
        /**
         * Parses border strings split on spaces, taking the width from token 0 and the color from
         * token 2. These defaults fill in missing tokens. Example: "1px solid #ff0000" gives
         * thickness 1 and the color parsed from "#ff0000".
         */
        private static final String DEFAULT_WIDTH = "0px";
        private static final String DEFAULT_COLOR = "#000000";

        public static boolean hasBorder(String strBorder) {
            // Empty, exactly "none" (case-sensitive) or anything containing "clear" means no
            // border.
            if (Util.isNullOrEmpty(strBorder)) {
                return false;
            } else if (strBorder.equals("none")) {
                return false;
            } else if (strBorder.indexOf("clear") >= 0) {
                return false;
            }
            return true;
        }

        public static boolean hasDefaultBorder(String strBorder) {
            // Only an empty or null string counts as the default border, which
            // convertToBorderThickness and convertToBorderColor treat as none.
            return Util.isNullOrEmpty(strBorder);
        }

        public static int convertToBorderThickness(String strBorder) {
            int i = 0;

            // "px" is stripped before everything after the first ':' is taken. Example:
            // "border:2px solid" gives "border:2", then "2", then 2. Parse failures are printed
            // and return 0.
            try {
                if (!hasDefaultBorder(strBorder) && hasBorder(strBorder)) {
                    String strWidth = getBorderPart(strBorder, DEFAULT_WIDTH, 0);
                    if (strWidth.endsWith("px")) {
                        strWidth = strWidth.substring(0, strWidth.length() - 2);
                    }

                    if (strWidth.indexOf(":") >= 0) {
                        strWidth = strWidth.substring(strWidth.indexOf(":") + 1);
                    }
                    i = Integer.parseInt(strWidth);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return i;
        }

        public static int convertToBorderColor(String strBorder) {
            int i = -1;

            // With fewer than three tokens, the default "#000000" is parsed. Example: "2px solid"
            // gives the color of "#000000".
            if (!hasDefaultBorder(strBorder) && hasBorder(strBorder)) {
                String strColor = getBorderPart(strBorder, DEFAULT_COLOR, 2);
                i = Util.getColorFromHtmlStyle(strColor);
            }

            return i;
        }

        private static String getBorderPart(String strBorder, String strDefault, int intIndex) {
            // Returns the token at intIndex, or strDefault when the split yields too few tokens.
            String[] arrBorder = Util.split(strBorder, " ");
            return arrBorder.length > intIndex ? arrBorder[intIndex] : strDefault;
        }

        private static void log(String function, String msg) {
            // Prefixes messages with "BorderConverter.", the function name and a tab.
            Logger.log("BorderConverter." + function + "\t" + msg);
        }
    }

    // endregion
}
