/*
 * Parses one line of the remote data source protocol. The static helpers sort a single attribute
 * by its prefix and strip or Base64-decode it. The RDSPLine constructor splits the whole line into
 * controls, each control into attributes, and indexes them by position. It also reads the
 * sectionId, eventId and action values that follow the extension prefix. The per-control getters
 * then take a control index, scan that control's attributes in order and use the first one with
 * the wanted prefix.
 */
package com.renletix.lib.model;

import android.annotation.SuppressLint;

import com.renletix.common.util.Base64;
import com.renletix.lib.common.Util;

import java.util.HashMap;

/**
 * RSDS - Remote Data Source Protocol
 * A RSDS line contains 'controls data content' and additional extensions.
 * Extensions can include
 * action for this control,
 * section ID,
 * event ID.<p>
 * Each 'control data content' is built from controls
 * separated by (CONTROLS_SEPARATOR); the attributes of a single control
 * are separated by (ATTRIBUTES_SEPARATOR).
 * RSDS line also has a prefix (EXTENSION),
 * which contains extensions information.
 */

public class RemoteDataSourceProtocol {
    public static final String ATTRIBUTES_SEPARATOR = ";";
    public static final String LINES_SEPARATOR = "#";
    public static final String CONTROLS_SEPARATOR = ",";

    public static final String TEXT_COLOR = "text/color=";
    public static final String TEXT_BASE64 = "text/Base64=";
    /**
     * This prefix also begins TEXT_COLOR and TEXT_BASE64, so isTextPlain matches those attributes
     * too, and callers must test the longer prefixes first, as getText does.
     */
    public static final String TEXT = "text/";
    public static final String HTML_BASE64 = "html/Base64=";
    public static final String IMAGE_URL = "image/src=";
    public static final String EXTENSION = "extension/";

    public static final String HINT = "hint/=";
    public static final String BTN_COMMAND = "command/=";
    public static final String FILTER_String = "filter=";
    public static final String RESOURCE_URL_DATA = "AsyncData_";
    public static final String RESOURCE_URL_EMPTY = "AsyncData";
    public static final String SECTION_ID = "sectionId=";
    public static final String EVENT_ID = "eventId=";
    public static final String ACTION = "action=";
    public static final String ACTION_SEPARATOR = "_";
    public static final String SHOW = "show";
    public static final String NAN = "NAN";

    public static boolean isNaN(String data) {
        return data.startsWith(NAN);
    }

    public static boolean isTextPlain(String data) {
        return data.startsWith(TEXT);
    }

    public static boolean isTextBase64(String data) {
        return data.startsWith(TEXT_BASE64);
    }

    public static boolean isHTMLBase64(String data) {
        return data.startsWith(HTML_BASE64);
    }

    /**
     * The caller must first check isHTMLBase64. The prefix is dropped by its length without being
     * compared, so any other input loses its first twelve characters.
     */
    public static String getDecodedHTML(String data) {
        data = data.substring(HTML_BASE64.length());
        return Base64.Decode(data);
    }

    public static String getDecodedText(String data) {
        data = data.substring(TEXT_BASE64.length());
        return Base64.Decode(data);
    }

    public static String getPlainText(String data) {
        data = data.substring(TEXT.length());
        return data;
    }

    public static String getImageName(String data) {
        data = data.substring(IMAGE_URL.length());
        return data;
    }

    public static class RDSPLine {
        @SuppressLint("UseSparseArrays")
		HashMap<Integer, String[]> controlsData = new HashMap<>();
        HashMap<String, String> extensions = new HashMap<>();


        public RDSPLine(String line) {
            // String.split takes a regex and drops trailing empty pieces. For example,
            // "text/a;hint/=b,image/src=x" gives two controls: ["text/a", "hint/=b"] and
            // ["image/src=x"].
            String[] controls = line.split(CONTROLS_SEPARATOR);
            // The extension text is read from the first "extension/" to the end of the line. It
            // also stays inside whichever control contains it, because the controls above were
            // split from the whole line.
            if (line.contains(EXTENSION)) {
                String data = line.substring(line.indexOf(EXTENSION));
                String[] extTmp = Util.split(data.substring(EXTENSION.length()), ATTRIBUTES_SEPARATOR);
                // Only the three known keys are stored, and each is stored without its prefix.
                // Other entries are ignored, and a repeated key keeps its last value.
                for (int i = 0; i < extTmp.length; i++) {
                    if (extTmp[i].startsWith(SECTION_ID)) {
                        String val = extTmp[i].substring(SECTION_ID.length());
                        extensions.put(SECTION_ID, val);
                    } else if (extTmp[i].startsWith(EVENT_ID)) {
                        String val = extTmp[i].substring(EVENT_ID.length());
                        extensions.put(EVENT_ID, val);
                    } else if (extTmp[i].startsWith(ACTION)) {
                        String val = extTmp[i].substring(ACTION.length());
                        extensions.put(ACTION, val);
                    }
                }
            }

            // Control keys run from 0 to controls.length - 1 in line order, which is the idx range
            // the getters below accept.
            for (int i = 0; i < controls.length; i++) {
                String[] attributes = controls[i].split(ATTRIBUTES_SEPARATOR);
                controlsData.put(i, attributes);
            }
        }

        public boolean isHasExtensions() {
            return !extensions.isEmpty();
        }

        public String getExtensionByKey(String key) {
            return extensions.get(key);
        }

        /**
         * Returns the first text-like attribute, decoded according to its prefix, or an empty
         * string if there is none. An idx with no control makes attributes null, and the loop then
         * throws a NullPointerException.
         */
        public String getText(int idx) {
            String[] attributes = controlsData.get(idx);
            String data = "";

            for (int i = 0; i < attributes.length; i++) {

                // Without this skip, "text/color=255" would match isTextPlain and be returned as
                // the text "color=255".
                if (attributes[i].startsWith(TEXT_COLOR)) {
                    continue;
                }
                // The Base64 forms are tested before plain text because "text/Base64=..." also
                // starts with "text/".
                if (isTextBase64(attributes[i])) {
                    data = getDecodedText(attributes[i]);
                    break;
                } else if (isHTMLBase64(attributes[i])) {
                    data = getDecodedHTML(attributes[i]);
                    break;
                } else if (isTextPlain(attributes[i])) {
                    data = getPlainText(attributes[i]);
                    break;
                }
            }
            return data;
        }

        /**
         * Returns the text after "hint/=" from the first attribute that has it, or an empty string
         * if none does.
         */
        public String getHint(int idx) {
            String[] attributes = controlsData.get(idx);
            String s = "";
            for (int i = 0; i < attributes.length; i++) {
                if (attributes[i].startsWith(HINT)) {
                    s = attributes[i].substring(HINT.length());
                    break;
                }
            }
            return s;
        }

        /**
         * Returns the first "command/=" value for the control, or an empty string if there is
         * none.
         */
        public String getCommand(int idx) {
            String[] attributes = controlsData.get(idx);
            String cmd = "";
            for (int i = 0; i < attributes.length; i++) {
                if (attributes[i].startsWith(BTN_COMMAND)) {
                    cmd = attributes[i].substring(BTN_COMMAND.length());
                    break;
                }
            }
            return cmd;
        }

        /**
         * Returns -1 when the control has no "text/color=" attribute; otherwise it returns what
         * Util.convertRGBStringToColor makes of the text after the prefix.
         */
        public int getColor(int idx) {
            String[] attributes = controlsData.get(idx);
            int color = -1;
            for (int i = 0; i < attributes.length; i++) {
                if (attributes[i].startsWith(TEXT_COLOR)) {
                    color = Util.convertRGBStringToColor(attributes[i].substring(TEXT_COLOR.length()));
                    break;
                }
            }
            return color;
        }

        /**
         * Unlike the text, hint and command getters, this returns null rather than an empty string
         * when no "image/src=" attribute is present.
         */
        public String getImageName(int idx) {
            String[] attributes = controlsData.get(idx);
            String s = null;
            for (int i = 0; i < attributes.length; i++) {
                if (attributes[i].startsWith(IMAGE_URL)) {
                    s = attributes[i].substring(IMAGE_URL.length());
                    break;
                }
            }
            return s;
        }

        /**
         * This is the only getter that accepts an idx with no control and reports it as NaN. It is
         * also true for a control with no attributes, or one whose single attribute starts with
         * "NAN".
         */
        public boolean isNaN(int idx) {
            String[] attributes = controlsData.get(idx);
            return attributes == null || attributes.length == 0
                    || (attributes.length == 1 && RemoteDataSourceProtocol.isNaN(attributes[0]));
        }
    }
}
