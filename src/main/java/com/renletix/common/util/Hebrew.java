/*
 * Text helpers for laying out mixed Hebrew and Latin text in visual order. Normalize reverses
 * right-to-left words and reorders words once Hebrew appears, charType classifies single
 * characters, and the end-of-string helpers move trailing punctuation to the front and mirror
 * brackets. Normalize also reports, through the static isHebrew flag, whether any right-to-left
 * word was found.
 */
package com.renletix.common.util;

import com.renletix.common.log.Logger;

import java.util.StringTokenizer;

public class Hebrew {
	
	/**
	 * Reset at the start of each Normalize call and set once a right-to-left word is seen; shared
	 * by all callers.
	 */
	public static volatile boolean isHebrew = false;
	static final char ALEF = '\u05d0';
	static final char TAF = '\u05ea';

	public static final int LEFT_TO_RIGHT = 'L';
	public static final int RIGHT_TO_LEFT = 'R';
	public static final int NEUTRAL = 'N';

	public static String Normalize(String heb) {
		String res = "";
		isHebrew = false;
		try {
			StringTokenizer p = new StringTokenizer(heb, " ");
			while (p.hasMoreElements()) {
				StringBuilder b = new StringBuilder(p.nextToken());
				if (b != null) {
					if (b.length() > 1) {
						// A word counts as right-to-left if either of its first two characters is;
						// such a word is reversed and placed before what has been built so far.
						if (charType(b.charAt(0)) == RIGHT_TO_LEFT || charType(b.charAt(1)) == RIGHT_TO_LEFT) {
							res = reverse(b.toString()) + " " + res;
							isHebrew = true;
						} else if (!isHebrew) {
							res += " " + b.toString();
						} else
							res = b.toString() + " " + res;
					} else {
						if (!isHebrew) {
							res += " " + b.toString();
						} else
							res = b.toString() + " " + res;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.log("hebrewNormalize.Exception->" + e);
			// On an exception, the partial and untrimmed result is returned.
			return res;
		}
		res = res.trim();
		return res;
	}

	public static String reverse( final String str ) {
		String tmp = "";
		if( str == null ) {
			tmp = null;
		} else if( str.length() != 0 ) {
			// Walks from the last character to the first; null stays null and an empty string
			// returns empty.
			for( int i = str.length() - 1; i > -1; --i ) {
				tmp += str.charAt( i );
			}
		}

		return tmp;
	}
	
	public static boolean isNumber(String number) {
		boolean isNumber = false;
		try {
			// A null or non-integer string makes parseInt throw, which gives false.
			Integer.parseInt(number);
			isNumber = true;
		} catch (Exception e) {
			e.printStackTrace();
			isNumber = false;
		}
		return isNumber;
	}

	static final public int charType(char c) {
		// Hebrew letters from ALEF to TAF and three specific code points are right-to-left, ASCII
		// letters and digits are left-to-right, and everything else is neutral.
		if (c >= ALEF && c <= TAF) {
			return RIGHT_TO_LEFT;
		} else if (c == '\u20aa' || c == '\u200f' || c == '\u2015') {
			return RIGHT_TO_LEFT;
		} else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
			return LEFT_TO_RIGHT;
		} else {
			return NEUTRAL;
		}
	}

	public static String normalizeTheEndOfStrring(final String in){
		if( in == null || in.length() == 0 ) {
			return in;
		}
		StringBuilder res = new StringBuilder();
		// One trailing punctuation mark is moved to the front, so "done." becomes ".done", before
		// the brackets are mirrored.
		if (in.endsWith(".") || in.endsWith(":") || in.endsWith(";") || in.endsWith(",") || in.endsWith("!") || in.endsWith("?"))
		{
			res.append(in.charAt(in.length() - 1)).append(in.substring(0, in.length() -1));
		}
		else
			res.append(in);
		return replaceBraces(res.toString());
	}
	
	public static String replaceBraces(final String in) {
		if( in == null ) {
			return null;
		} else if( in.length() == 0 ) {
			return in;
		}

		// Each bracket is swapped in place with its partner, so "(a)" becomes ")a(".
		final StringBuilder s = new StringBuilder( in );
		for( int i = 0; i < s.length(); ++i ) {
			char xc = s.charAt( i );
			switch( xc ) {
			case '(':
				xc = ')';
				break;
			case ')':
				xc = '(';
				break;
			case '{':
				xc = '}';
				break;
			case '}':
				xc = '{';
				break;
			case '<':
				xc = '>';
				break;
			case '>':
				xc = '<';
				break;
			case '[':
				xc = ']';
				break;
			case ']':
				xc = '[';
				break;
			}
			s.setCharAt( i, xc );
		}
		return s.toString();
	}

}
