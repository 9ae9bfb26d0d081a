/*
 * Decides once, when the class is first loaded, which Hebrew text workarounds the running device
 * needs. It does this by matching Build fields and the API level, and stores the answers in three
 * static flags. getComponentAlignment reads shouldReverseStrings to decide whether the left and
 * right alignment bits of Hebrew text are swapped, and fixTextViewAlignment applies that to a
 * TextView. isHebrewText and charType classify characters. Normalize uses charType and reverse to
 * rebuild a mixed string word by word, and leaves the static isHebrew flag set when it met a
 * Hebrew word.
 */
package com.renletix.common.util;

import android.os.Build;
import android.view.Gravity;
import android.widget.TextView;

import com.renletix.common.log.Logger;
import com.renletix.common.state.ComponentState;

import java.util.StringTokenizer;

public class HebrewSupporter{
	public final static int RIGHT_TO_LEFT                      = 0x52;
	public final static int LEFT_TO_RIGHT                      = 0x4c;
	public final static int NEUTRAL                            = 0x4e;
	/**
	 * Static and shared by all callers: Normalize clears it on entry and sets it at its first
	 * right-to-left word, so reading it after a call tells whether that call met one.
	 */
	public volatile static boolean isHebrew                    = false;
	public final static char ALEF = '\u05D0';
	public final static char TAF  = '\u05EA'; 
	public static boolean shouldReverseStrings                 = false;
	public static boolean shouldReverseStringsInDraw           = false;
	public static boolean shouldFixAlignmentInAlert            = false;
	
	static{
		String brand          = android.os.Build.BRAND;
		String tags           = android.os.Build.TAGS;
		String display        = Build.DISPLAY;
		String product        = Build.PRODUCT;
		String device         = Build.DEVICE;
		int apiLevel          = Build.VERSION.SDK_INT;
		
		Logger.log( "HebrewSupporter(brand)->"  + brand);
		Logger.log( "HebrewSupporter(tags)->"   + tags);
		Logger.log( "HebrewSupporter(display)->"+ display);
		Logger.log( "HebrewSupporter(product)->"+ product);
		Logger.log( "HebrewSupporter(device)->" + device);
		Logger.log( "HebrewSupporter(apiLevel)->"+apiLevel);
		
		// Any exception in the checks, such as a null Build field reaching contains, ends them and
		// keeps the flags set so far.
		try{
			// General Solution ICS
			if (apiLevel >= 14){ 
				shouldReverseStrings         = true;
				shouldFixAlignmentInAlert    = true;
			}
			// A separate if, so it holds even when a branch of the chain below also matches.
			if (brand.contains("samsung"))
				shouldFixAlignmentInAlert    = true;
			
			// Bad android OS.
			if (brand.contains("MOTO")){
				shouldReverseStrings         = true;
			}else if(brand.contains("google") && device.contains("passion")){
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = true;
			}else if(brand.toLowerCase().contains("google") && device.contains("crespo")){
				shouldReverseStringsInDraw   = true;
				shouldReverseStrings         = true;
			}else if(brand.toLowerCase().contains("htc_wwe") && device.contains("bravo")){
				shouldReverseStrings         = false;
				shouldFixAlignmentInAlert    = true;
			}else if (product.toUpperCase().contains("KILA")){
				shouldReverseStrings         = true;
			}else if (product.toUpperCase().contains("OPUSONE_MIRS")){
				shouldReverseStrings         = true;
			}else if(brand.toUpperCase().contains("MOTO_HEBR")){
				shouldReverseStrings         = true;
			}else if(brand.toLowerCase().contains("samsung") && device.contains("GT-S5660")){
				shouldReverseStrings         = true;
			}else if(brand.toLowerCase().contains("samsung") && device.contains("GT-I7500")){
				shouldReverseStrings         = true;
			}else if(brand.toLowerCase().contains("samsung") && device.contains("GT-I9000")){
				shouldFixAlignmentInAlert    = true;
				shouldReverseStrings         = true;
			}else if(brand.toLowerCase().contains("samsung") && device.contains("GT-I9001")){
				shouldFixAlignmentInAlert    = true;
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = true;
			}else if(brand.toLowerCase().contains("samsung") && device.contains("GT-S5830")){
				shouldFixAlignmentInAlert    = true;
				shouldReverseStrings         = true;
			}else if(brand.contains("htc_europe") && tags.contains("debug")){
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = true;
			}else if(brand.contains("samsung") && product.contains("GT-P1000")){
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = true;
				shouldFixAlignmentInAlert    = true;
			}else if (product.contains("htc_bravo")){
				shouldReverseStringsInDraw   = true;
			}else if(product.contains("htc_hero") && !display.contains("ERE27")){
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = true;
			}else if(product.contains("passion") && !display.contains("FRF91") ){
				shouldReverseStrings         = true;
			}else if(product.contains("passion") && display.contains("GRI40")  ){
				shouldReverseStrings         = true;
			}else if(product.equals("dream_devphone") ){
				shouldReverseStrings         = true;
			}else if (display.contains("htc_sapphire") ){
				shouldReverseStrings         = true; 
				shouldReverseStringsInDraw   = true; 
			}else if(display.equals("ERD79") && product.equals("htc_legend")){
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = true;
			}else if (device.contains("GT-I5700")){
				shouldReverseStrings         = true;
			}else if (display.contains("htc_runnymede")  || product.contains("runnymede")) {
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = false;
			}
			else if(device.equals("generic") && product.equals("sdk")){
				shouldReverseStrings         = true;
				shouldReverseStringsInDraw   = true;
			}
			// Quick Hack for emulator
			if(device.equals("generic") && product.equals("sdk")){
				shouldReverseStringsInDraw   = true;
			}
			
		}catch(Exception e){ 
			e.printStackTrace();
		}
		Logger.log( "HebrewSupporter(shouldFixAlignmentInAlert )->"+shouldFixAlignmentInAlert);
		Logger.log( "HebrewSupporter(shouldReverseStringsInDraw)->"+shouldReverseStringsInDraw);
		Logger.log( "HebrewSupporter(shouldReverseStrings)->"+shouldReverseStrings);
	}
	
	/**
	 * Stops at the first character between ALEF and TAF inclusive; text rejected by
	 * Util.isNullOrEmpty gives false.
	 */
	public static boolean isHebrewText(String text){
		boolean result = false;
		if(!com.renletix.lib.common.Util.isNullOrEmpty(text)){
			for(char c : text.toCharArray()){
				boolean isHebrewText = (c >= ALEF && c <= TAF);
				if(isHebrewText){
					result = true;
					break;
				}
			}
		}
		return result;
	}
	/**
	 * Turns the view's gravity into the bit mask through ComponentState.getAlignment, then writes
	 * back the remapped gravity; the view and its text must not be null.
	 */
	public static void fixTextViewAlignment(TextView tv){
		tv.setGravity(getComponentAlignment(ComponentState.getAlignment(tv.getGravity()),tv.getText().toString()));
	}
	
	/**
	 * The input mask uses 1 left, 2 center, 4 right, 8 top, 0x10 middle and 0x20 bottom, and the
	 * result is an android Gravity.
	 * Example: 9 (left|top) with "שלום" and shouldReverseStrings false gives RIGHT|TOP.
	 */
	public static int getComponentAlignment(int __alignment, String text){
		// Blank text has no direction: the mask is converted without mirroring.
		text = text == null ? "" : text.trim();
		boolean reverse = false;
		// i ends at the first Hebrew letter, or at the length when there is none; mirroring then
		// needs both a Hebrew letter and shouldReverseStrings false. Example: mask 4 with "abc"
		// leaves i at 3 and gives RIGHT.
		int i = 0;
		for (i = 0; i < text.length(); i++)
			if (text.charAt(i) >= 'א' && text.charAt(i) <= 'ת')
				break;
		reverse = text.length() == i ? false : (text.charAt(i) >= 'א' && text.charAt(i) <= 'ת' ? (!shouldReverseStrings ? true : false) : false);
		int __a = 0;
		// left
		if ((__alignment & 1) > 0) {
			__a |= reverse ? Gravity.RIGHT : Gravity.LEFT;
		}
		// right
		if ((__alignment & 4) > 0) {
			__a |= reverse ? Gravity.LEFT : Gravity.RIGHT;
		}
		// center
		if ((__alignment & 2) > 0) {
			__a |= Gravity.CENTER_HORIZONTAL;
		}
		// top
		if ((__alignment & 8) > 0) {
			__a |= Gravity.TOP;
		}
		// middle
		if ((__alignment & 0x10) > 0) {
			__a |= Gravity.CENTER_VERTICAL;
		}
		// bottom
		if ((__alignment & 0x20) > 0) {
			__a |= Gravity.BOTTOM;
		}
		__alignment = __a;
		return __alignment;
	}
	/**
	 * Hebrew letters and three more code points are right-to-left, ASCII letters and digits
	 * left-to-right, and the rest neutral: '5' gives LEFT_TO_RIGHT, '-' gives NEUTRAL.
	 */
	public final static int charType(char chr){
		return (chr >= 'א' && chr <= 'ת') ||chr==0x20aa || chr == 0x200f || chr == 0x2015 ? RIGHT_TO_LEFT :(chr >= 'a' && chr <= 'z') || (chr >= 'A' && chr <= 'Z') || (chr >= '0' && chr <= '9') ? LEFT_TO_RIGHT : NEUTRAL;
	}
	/**
	 * Splits on spaces. Words before the first Hebrew word are appended, that word and all later
	 * ones are put in front, and Hebrew words are reversed. Example: "ab שלום 12" builds " ab",
	 * then "םולש  ab", then "12 םולש  ab". A null input throws inside the try and returns "", and
	 * any failure returns res untrimmed.
	 */
	public static String Normalize(String heb){
		isHebrew            = false;
		String res           = "";
		try{
			StringTokenizer tmpStr= new StringTokenizer(heb," ");
			while(tmpStr != null && tmpStr.hasMoreElements()){
				StringBuilder tmptxt = new StringBuilder(tmpStr.nextToken());
				if (tmptxt != null ){
					if (tmptxt.length() > 1){
						// A word is Hebrew when either of its first two characters is
						// right-to-left, so "-שלום" counts; one-character words never do.
						if (charType(tmptxt.charAt(0)) != RIGHT_TO_LEFT && charType(tmptxt.charAt(1)) != RIGHT_TO_LEFT){
							if (isHebrew == false)
								res += " " + tmptxt.toString();
							else
								res = tmptxt.toString() + " " + res;
						}else{
							res  = reverse(tmptxt.toString()) + " " + res;
							isHebrew  = true;
						}
					}else if (isHebrew == false)
						res += " " + tmptxt.toString();
					else
						res = tmptxt.toString() + " " + res;
				}
			};
		}catch(Exception e){e.printStackTrace(); return res; }
		return res.trim();
	}
	
	/**
	 * null and "" come back as given; otherwise the chars are copied from last to first.
	 */
	public static String reverse(String str) {
		String tmp= null;
		if (str == null)
			str = null;
		else {
			if (str.length() == 0){
				str="";
			}else{
				tmp = "";
				for (int i = str.length() - 1; i > -1; i--)
					tmp += (str.charAt(i));
				str = tmp;
			}
		}
		return str;
	}
}
