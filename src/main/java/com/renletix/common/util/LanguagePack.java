/*
 * Holds one language's key-to-text table in a lazily created shared instance. It converts the
 * table to and from a UTF-8 XML document whose root element carries the language id and whose
 * children hold one entry each. getEntry looks up a text and falls back to the key itself.
 */
package com.renletix.common.util;

import com.renletix.common.xml.objectmodel.Node;
import com.renletix.common.xml.objectmodel.TreeBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;

public class LanguagePack implements XmlSerializable{
	private static LanguagePack _this = null;
	private String _lang              = "";
	private Hashtable _entries        = new Hashtable();
	private LanguagePack() { }
	private LanguagePack(String lang,Hashtable items) {_lang = lang;_entries = items;}
	public static LanguagePack getInstance(){
		if(_this == null){_this = new LanguagePack();}
		return _this;
	}
	public String getNodeName() { return "language";}
	public String serialize(){
		String result = "";
		try{
			StringBuilder doc = new StringBuilder();
			doc.append("<?xml version='1.0' encoding='UTF-8'?>");
			doc.append("<");doc.append(getNodeName()); doc.append(" ");
			doc.append("id");doc.append("=");doc.append("\"" +_lang + "\"");
			doc.append(">");
			// Hashtable yields keys in no fixed order, so the element order of the output can
			// differ between runs with the same entries.
			Enumeration enumeration = _entries.keys();
			while(enumeration.hasMoreElements()) {
				String key   = (String)enumeration.nextElement();
				String value = (String)_entries.get(key);
				if(key != null  && value != null && key.length() > 0){
					doc.append(com.renletix.common.xml.Util.startTag(key));
					doc.append(escapeText(value));
					doc.append(com.renletix.common.xml.Util.endTag(key));
				}
			}
			
			doc.append(com.renletix.common.xml.Util.endTag(getNodeName()));
			result = doc.toString();
		}catch(Exception e){e.printStackTrace();}
		return result;
	}
	public boolean deserialize(Node source){
		boolean result = false;
		// Without an id attribute nothing changes and false is returned; otherwise every old entry
		// is dropped before the children are read.
		if(source.getAttribute("id") != null){
			_lang = source.getAttribute("id");
			_entries.clear();
			for (int i = 0; i < source.getChildren().size(); i++) {
				Node elem = (Node) source.getChildren().elementAt(i);
				// Unescapes in the reverse order of escapeText, with &amp; last, so "&amp;lt;"
				// comes back as "&lt;" rather than "<".
				_entries.put(elem.getName(), elem.getText().replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&"));
			} result = true;
		}
		return result;
	}
	public String getLanguage(){
		return _lang;
	}
	public Hashtable getEntries(){
		return _entries;
	}
	/**
	 * A null or empty key gives ""; a key with no entry gives the key itself, so "ok" gives "ok".
	 */
	public String getEntry(String key){
		String entry = "";
		if(key != null && !"".equals(key)){
			entry = (String)_entries.get(key);
			if(entry == null){
				entry = getDefault(key);
			}
		}
		return entry;
	}
	private String getDefault(String key) { return key; }
	private static String escapeText(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	public byte[] toByteArray(){
		byte[] buffer;
		try{
			buffer = serialize().getBytes("UTF-8");
		}catch (Exception e) {
			e.printStackTrace();
			buffer = new byte[1];
		}
		return buffer;
	}
	/**
	 * A null array or any parse failure ends in the catch and returns false.
	 */
	public boolean fromByteArray(byte[] source){
		boolean result = false;
		try{
			Node doc = new TreeBuilder().createTree(new InputStreamReader(new ByteArrayInputStream(source, 0, source.length),"UTF-8"));
			result = deserialize(doc);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
