/*
 * Turns HTML/CSS-style color text into packed ARGB ints: a style value is cut at its first
 * semicolon, a color name is swapped for its "#RRGGBB" string from a lazily built table, and the
 * hex digits are parsed into bytes and packed with an opaque alpha. Hex parsing goes through
 * hexString2ByteArray and hexChar2Byte, which turn any non-hex character into zero instead of
 * failing. The only shared state is the static name table, filled on the first call to
 * getColorFromKnown. A literal-separator split and an emptiness test that also treats "nan" as
 * empty round out the helpers.
 */
package com.renletix.lib.common;

import java.util.Hashtable;
import java.util.Vector;

public class Util {
	/**
	 * Returns the table's hex string for a name, or the input unchanged when it is not a key, so
	 * "#123456" or an unknown word passes straight through. Lookup is case-sensitive: "Red"
	 * matches but "red" does not. The name must be non-null, since Hashtable rejects null keys.
	 */
	public static String getColorFromKnown(String known) {
		// The table is built on the first call rather than at class load, and later calls reuse
		// it.
		if (KNOWN_COLORS == null) {
			KNOWN_COLORS = new Hashtable();
			KNOWN_COLORS.put("buttonface", "#C0C0C0");
			KNOWN_COLORS.put("AliceBlue", "#F0F8FF");
			KNOWN_COLORS.put("AntiqueWhite", "#FAEBD7");
			KNOWN_COLORS.put("Aqua", "#00FFFF");
			KNOWN_COLORS.put("Aquamarine", "#7FFFD4");
			KNOWN_COLORS.put("Azure", "#F0FFFF");
			KNOWN_COLORS.put("Beige", "#F5F5DC");
			KNOWN_COLORS.put("Bisque", "#FFE4C4");
			KNOWN_COLORS.put("Black", "#000000");
			KNOWN_COLORS.put("BlanchedAlmond", "#FFEBCD");
			KNOWN_COLORS.put("Blue", "#0000FF");
			KNOWN_COLORS.put("BlueViolet", "#8A2BE2");
			KNOWN_COLORS.put("Brown", "#A52A2A");
			KNOWN_COLORS.put("BurlyWood", "#DEB887");
			KNOWN_COLORS.put("CadetBlue", "#5F9EA0");
			KNOWN_COLORS.put("Chartreuse", "#7FFF00");
			KNOWN_COLORS.put("Chocolate", "#D2691E");
			KNOWN_COLORS.put("Coral", "#FF7F50");
			KNOWN_COLORS.put("CornflowerBlue", "#6495ED");
			KNOWN_COLORS.put("Cornsilk", "#FFF8DC");
			KNOWN_COLORS.put("Crimson", "#DC143C");
			KNOWN_COLORS.put("Cyan", "#00FFFF");
			KNOWN_COLORS.put("DarkBlue", "#00008B");
			KNOWN_COLORS.put("DarkCyan", "#008B8B");
			KNOWN_COLORS.put("DarkGoldenrod", "#B8860B");
			KNOWN_COLORS.put("DarkGray", "#A9A9A9");
			KNOWN_COLORS.put("DarkGreen", "#006400");
			KNOWN_COLORS.put("DarkKhaki", "#BDB76B");
			KNOWN_COLORS.put("DarkMagenta", "#8B008B");
			KNOWN_COLORS.put("DarkOliveGreen", "#556B2F");
			KNOWN_COLORS.put("DarkOrange", "#FF8C00");
			KNOWN_COLORS.put("DarkOrchid", "#9932CC");
			KNOWN_COLORS.put("DarkRed", "#8B0000");
			KNOWN_COLORS.put("DarkSalmon", "#E9967A");
			KNOWN_COLORS.put("DarkSeaGreen", "#8FBC8F");
			KNOWN_COLORS.put("DarkSlateBlue", "#483D8B");
			KNOWN_COLORS.put("DarkSlateGray", "#2F4F4F");
			KNOWN_COLORS.put("DarkTurquoise", "#00CED1");
			KNOWN_COLORS.put("DarkViolet", "#9400D3");
			KNOWN_COLORS.put("DeepPink", "#FF1493");
			KNOWN_COLORS.put("DeepSkyBlue", "#00BFFF");
			KNOWN_COLORS.put("DimGray", "#696969");
			KNOWN_COLORS.put("DodgerBlue", "#1E90FF");
			KNOWN_COLORS.put("Firebrick", "#B22222");
			KNOWN_COLORS.put("FloralWhite", "#FFFAF0");
			KNOWN_COLORS.put("ForestGreen", "#228B22");
			KNOWN_COLORS.put("Fuchsia", "#FF00FF");
			KNOWN_COLORS.put("Gainsboro", "#DCDCDC");
			KNOWN_COLORS.put("GhostWhite", "#F8F8FF");
			KNOWN_COLORS.put("Gold", "#FFD700");
			KNOWN_COLORS.put("Goldenrod", "#DAA520");
			KNOWN_COLORS.put("Gray", "#808080");
			KNOWN_COLORS.put("Green", "#008000");
			KNOWN_COLORS.put("GreenYellow", "#ADFF2F");
			KNOWN_COLORS.put("Honeydew", "#F0FFF0");
			KNOWN_COLORS.put("HotPink", "#FF69B4");
			KNOWN_COLORS.put("IndianRed", "#CD5C5C");
			KNOWN_COLORS.put("Indigo", "#4B0082");
			KNOWN_COLORS.put("Ivory", "#FFFFF0");
			KNOWN_COLORS.put("Khaki", "#F0E68C");
			KNOWN_COLORS.put("Lavender", "#E6E6FA");
			KNOWN_COLORS.put("LavenderBlush", "#FFF0F5");
			KNOWN_COLORS.put("LawnGreen", "#7CFC00");
			KNOWN_COLORS.put("LemonChiffon", "#FFFACD");
			KNOWN_COLORS.put("LightBlue", "#ADD8E6");
			KNOWN_COLORS.put("LightCoral", "#F08080");
			KNOWN_COLORS.put("LightCyan", "#E0FFFF");
			KNOWN_COLORS.put("LightGoldenrodYellow", "#FAFAD2");
			KNOWN_COLORS.put("LightGray", "#D3D3D3");
			KNOWN_COLORS.put("LightGrey", "#D3D3D3");
			KNOWN_COLORS.put("LightGreen", "#90EE90");
			KNOWN_COLORS.put("LightPink", "#FFB6C1");
			KNOWN_COLORS.put("LightSalmon", "#FFA07A");
			KNOWN_COLORS.put("LightSeaGreen", "#20B2AA");
			KNOWN_COLORS.put("LightSkyBlue", "#87CEFA");
			KNOWN_COLORS.put("LightSlateGray", "#778899");
			KNOWN_COLORS.put("LightSteelBlue", "#B0C4DE");
			KNOWN_COLORS.put("LightYellow", "#FFFFE0");
			KNOWN_COLORS.put("Lime", "#00FF00");
			KNOWN_COLORS.put("LimeGreen", "#32CD32");
			KNOWN_COLORS.put("Linen", "#FAF0E6");
			KNOWN_COLORS.put("Magenta", "#FF00FF");
			KNOWN_COLORS.put("Maroon", "#800000");
			KNOWN_COLORS.put("MediumAquamarine", "#66CDAA");
			KNOWN_COLORS.put("MediumBlue", "#0000CD");
			KNOWN_COLORS.put("MediumOrchid", "#BA55D3");
			KNOWN_COLORS.put("MediumPurple", "#9370DB");
			KNOWN_COLORS.put("MediumSeaGreen", "#3CB371");
			KNOWN_COLORS.put("MediumSlateBlue", "#7B68EE");
			KNOWN_COLORS.put("MediumSpringGreen", "#00FA9A");
			KNOWN_COLORS.put("MediumTurquoise", "#48D1CC");
			KNOWN_COLORS.put("MediumVioletRed", "#C71585");
			KNOWN_COLORS.put("MidnightBlue", "#191970");
			KNOWN_COLORS.put("MintCream", "#F5FFFA");
			KNOWN_COLORS.put("MistyRose", "#FFE4E1");
			KNOWN_COLORS.put("Moccasin", "#FFE4B5");
			KNOWN_COLORS.put("NavajoWhite", "#FFDEAD");
			KNOWN_COLORS.put("Navy", "#000080");
			KNOWN_COLORS.put("OldLace", "#FDF5E6");
			KNOWN_COLORS.put("Olive", "#808000");
			KNOWN_COLORS.put("OliveDrab", "#6B8E23");
			KNOWN_COLORS.put("Orange", "#FFA500");
			KNOWN_COLORS.put("OrangeRed", "#FF4500");
			KNOWN_COLORS.put("Orchid", "#DA70D6");
			KNOWN_COLORS.put("PaleGoldenrod", "#EEE8AA");
			KNOWN_COLORS.put("PaleGreen", "#98FB98");
			KNOWN_COLORS.put("PaleTurquoise", "#AFEEEE");
			KNOWN_COLORS.put("PaleVioletRed", "#DB7093");
			KNOWN_COLORS.put("PapayaWhip", "#FFEFD5");
			KNOWN_COLORS.put("PeachPuff", "#FFDAB9");
			KNOWN_COLORS.put("Peru", "#CD853F");
			KNOWN_COLORS.put("Pink", "#FFC0CB");
			KNOWN_COLORS.put("Plum", "#DDA0DD");
			KNOWN_COLORS.put("PowderBlue", "#B0E0E6");
			KNOWN_COLORS.put("Purple", "#800080");
			KNOWN_COLORS.put("Red", "#FF0000");
			KNOWN_COLORS.put("RosyBrown", "#BC8F8F");
			KNOWN_COLORS.put("RoyalBlue", "#4169E1");
			KNOWN_COLORS.put("SaddleBrown", "#8B4513");
			KNOWN_COLORS.put("Salmon", "#FA8072");
			KNOWN_COLORS.put("SandyBrown", "#F4A460");
			KNOWN_COLORS.put("SeaGreen", "#2E8B57");
			KNOWN_COLORS.put("SeaShell", "#FFF5EE");
			KNOWN_COLORS.put("Sienna", "#A0522D");
			KNOWN_COLORS.put("Silver", "#C0C0C0");
			KNOWN_COLORS.put("SkyBlue", "#87CEEB");
			KNOWN_COLORS.put("SlateBlue", "#6A5ACD");
			KNOWN_COLORS.put("SlateGray", "#708090");
			KNOWN_COLORS.put("Snow", "#FFFAFA");
			KNOWN_COLORS.put("SpringGreen", "#00FF7F");
			KNOWN_COLORS.put("SteelBlue", "#4682B4");
			KNOWN_COLORS.put("Tan", "#D2B48C");
			KNOWN_COLORS.put("Teal", "#008080");
			KNOWN_COLORS.put("Thistle", "#D8BFD8");
			KNOWN_COLORS.put("Tomato", "#FF6347");
			KNOWN_COLORS.put("Turquoise", "#40E0D0");
			KNOWN_COLORS.put("Violet", "#EE82EE");
			KNOWN_COLORS.put("Wheat", "#F5DEB3");
			KNOWN_COLORS.put("White", "#FFFFFF");
			KNOWN_COLORS.put("WhiteSmoke", "#F5F5F5");
			KNOWN_COLORS.put("Yellow", "#FFFF00");
			KNOWN_COLORS.put("YellowGreen", "#9ACD32");
			// This value has no leading '#', so getColorFromHtmlStyle falls back to its default
			// for "Transparent".
			KNOWN_COLORS.put("Transparent", "-1");
		}
		if (KNOWN_COLORS.containsKey(known)) {
			return (String) KNOWN_COLORS.get(known);
		}

		return known;
	}

	public static int getColorFromHtmlStyle(String htStyleColor) {
		return getColorFromHtmlStyle(htStyleColor, 0x000000);
	}

	/**
	 * Example: "Navy; border:0" is cut to "Navy", mapped to "#000080", trimmed to "000080", parsed
	 * to bytes 0, 0, 128 and packed as 0xFF000080. Null, blank, "NaN", short forms such as "#FFF",
	 * and names not in the table all return def.
	 */
	public static int getColorFromHtmlStyle(String htStyleColor, int def) {
		if (!isNullOrEmpty(htStyleColor)) {
			// The cut only happens when ';' is past the first character; a string starting with
			// ';' is kept whole and then fails the '#' test.
			if (htStyleColor.indexOf(";") > 0) {
				htStyleColor = htStyleColor.substring(0, htStyleColor.indexOf(";"));
			}
			htStyleColor = getColorFromKnown(htStyleColor);
			if (htStyleColor.startsWith("#") && htStyleColor.length() >= 7) {
				// Anything after the first six hex digits is dropped, so "#12345678" is read as
				// "123456".
				htStyleColor = (htStyleColor.length() > 7 ? htStyleColor.substring(0, 7) : htStyleColor).substring(1);
				byte[] rgb = hexString2ByteArray(htStyleColor);
				if (rgb != null && rgb.length == 3) {
					// Java bytes are signed, so 0xFF comes back as -1 and adding 256 restores 255.
					int r = rgb[0] >= 0 ? rgb[0] : rgb[0] + 256;
					int g = rgb[1] >= 0 ? rgb[1] : rgb[1] + 256;
					int b = rgb[2] >= 0 ? rgb[2] : rgb[2] + 256;
					// 0xFF000000 sets the alpha byte to fully opaque, so results are negative
					// ints, e.g. pure red is 0xFFFF0000. Note that the one-argument overload's
					// default of 0x000000 has alpha zero, unlike any parsed color.
					return 0xFF000000 + ((r << 16) + (g << 8) + b);
				}
			}
		}

		return def;
	}

	/**
	 * Expects bare hex digits without '#'; the first three bytes become red, green and blue, so
	 * "0080FF" gives 0xFF0080FF. Input shorter than five digits leaves fewer than three bytes and
	 * the array access throws.
	 */
	public static int convertRGBStringToColor(String rgbStr) {
		byte[] rgb = hexString2ByteArray(rgbStr);
		int r = rgb[0] >= 0 ? rgb[0] : rgb[0] + 256;
		int g = rgb[1] >= 0 ? rgb[1] : rgb[1] + 256;
		int b = rgb[2] >= 0 ? rgb[2] : rgb[2] + 256;
		return 0xFF000000 + ((r << 16) + (g << 8) + b);
	}

	/**
	 * The array length rounds half the byte count up, so "ABC" gives two bytes: 0xAB and 0xC0,
	 * with the odd last digit in the high nibble. This reckoning matches the character count for
	 * ASCII input.
	 */
	public static byte[] hexString2ByteArray(String hexString) {
		hexString = hexString.toUpperCase();
		byte[] returned = new byte[(int) ((hexString.getBytes().length / 2.0) + 0.5)];
		for (int i = 0, j = 0; i < returned.length; i++, j = j + 2) {
			// The high nibble is written first; the low nibble is only OR-ed in when a second
			// digit exists.
			returned[i] = (byte) (hexChar2Byte(hexString.charAt(j)) << 4);
			if (j + 1 < hexString.length()) {
				returned[i] |= hexChar2Byte(hexString.charAt(j + 1));
			}
		}
		return returned;
	}

	/**
	 * Both cases of a-f are accepted, and every other character, including spaces and '#', yields
	 * 0 rather than an error.
	 */
	public static byte hexChar2Byte(char ch) {
		byte rc = 0;
		switch (ch) {
		case '0':
			rc = 0;
			break;
		case '1':
			rc = 1;
			break;
		case '2':
			rc = 2;
			break;
		case '3':
			rc = 3;
			break;
		case '4':
			rc = 4;
			break;
		case '5':
			rc = 5;
			break;
		case '6':
			rc = 6;
			break;
		case '7':
			rc = 7;
			break;
		case '8':
			rc = 8;
			break;
		case '9':
			rc = 9;
			break;
		case 'a':
		case 'A':
			rc = 10;
			break;
		case 'b':
		case 'B':
			rc = 11;
			break;
		case 'c':
		case 'C':
			rc = 12;
			break;
		case 'd':
		case 'D':
			rc = 13;
			break;
		case 'e':
		case 'E':
			rc = 14;
			break;
		case 'f':
		case 'F':
			rc = 15;
			break;
		default:
			rc = 0;
		}
		return rc;
	}

	/**
	 * Splits on a literal substring, not a regular expression, by repeatedly cutting off the text
	 * before each match. Empty pieces are kept: "a,,b" with "," gives ["a", "", "b"], "a," gives
	 * ["a", ""], and an empty input gives one empty string.
	 */
	public static String[] split(String original, String separator) {
		Vector nodes = new Vector();
		// Parse nodes into vector
		int index = original.indexOf(separator);
		while(index>=0) {
			nodes.addElement( original.substring(0, index) );
			// Skipping the whole separator length lets multi-character separators such as ", "
			// work.
			original = original.substring(index+separator.length());
			index = original.indexOf(separator);
		}
		// Get the last node
		nodes.addElement( original );

		// Create splitted string array
		String[] result = new String[ nodes.size() ];
		if( nodes.size()>0 ) {
			for(int loop=0; loop<nodes.size(); loop++)
			{
				result[loop] = (String)nodes.elementAt( loop );
			}

		}
		return result;
	}

	/**
	 * Whitespace-only strings and "nan" in any case count as empty, so getColorFromHtmlStyle
	 * treats a "NaN" color as absent.
	 */
	public static boolean isNullOrEmpty(String value) {
		if (value == null || value.trim().length() == 0 || value.equalsIgnoreCase("nan")) {
			return true;
		}
		return false;
	}

	/**
	 * Name-to-hex table shared by all callers; null until getColorFromKnown first runs. Several
	 * names share a value, such as Aqua and Cyan, or LightGray and LightGrey.
	 */
	private static Hashtable KNOWN_COLORS = null;

}
