/*
 * Turns a character stream into listener callbacks in document order, with no tree and no check
 * that tags nest. parse reads the whole input into one string, then walks it from one '<' to the
 * next. It passes the text between tags through text(), skips comments, declarations and
 * processing instructions, and reports CDATA bodies as text. It reports end tags directly and
 * hands start tags to startTag, which returns where scanning resumes. The lower-case switch
 * applies to every name reported after it is set.
 */
package com.renletix.common.xml;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

/**
 * A small event parser for the form server's XML: it reports start tags with their attributes,
 * text and end tags to its listener. Declarations, comments, CDATA markers and doctype are
 * skipped; attribute values and text are handed on as they stand (callers decode the entities).
 */
public class XMLParser
{
	private final XMLEventListener _listener;
	private boolean _toLowerCase = false;

	public XMLParser(XMLEventListener listener)
	{
		_listener = listener;
	}

	public void convertAllTagNamesToLowerCase(boolean value)
	{
		_toLowerCase = value;
	}

	public void parse(Reader reader) throws IOException
	{
		// The whole input is buffered first, so every later search is a plain indexOf on one
		// string.
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[4096];
		int n;
		while ((n = reader.read(buf)) != -1)
		{
			sb.append(buf, 0, n);
		}
		String s = sb.toString();
		int len = s.length();
		int pos = 0;
		while (pos < len)
		{
			int lt = s.indexOf('<', pos);
			if (lt < 0)
			{
				text(s.substring(pos));
				break;
			}
			if (lt > pos)
			{
				text(s.substring(pos, lt));
			}
			if (s.startsWith("<!--", lt))
			{
				// An unclosed comment swallows the rest of the input.
				int end = s.indexOf("-->", lt + 4);
				pos = end < 0 ? len : end + 3;
			}
			else if (s.startsWith("<![CDATA[", lt))
			{
				int end = s.indexOf("]]>", lt + 9);
				// CDATA goes straight to the listener and not through text(), so a whitespace-only
				// CDATA body is still reported. Without "]]>" it runs to the end of the input.
				_listener.plaintextEncountered(s.substring(lt + 9, end < 0 ? len : end));
				pos = end < 0 ? len : end + 3;
			}
			else if (s.startsWith("<?", lt) || s.startsWith("<!", lt))
			{
				// Doctype and "<?...?>" end at their first '>'.
				int end = s.indexOf('>', lt);
				pos = end < 0 ? len : end + 1;
			}
			else if (s.startsWith("</", lt))
			{
				int end = s.indexOf('>', lt);
				// An end tag with no '>' ends parsing, and the rest of the input is dropped.
				if (end < 0)
				{
					break;
				}
				_listener.tagEnded(name(s.substring(lt + 2, end).trim()));
				pos = end + 1;
			}
			else
			{
				pos = startTag(s, lt + 1);
			}
		}
	}

	private void text(String t)
	{
		// Whitespace-only runs between tags are dropped; other text is passed on untrimmed.
		if (t.trim().length() > 0)
		{
			_listener.plaintextEncountered(t);
		}
	}

	private String name(String n)
	{
		return _toLowerCase ? n.toLowerCase() : n;
	}

	// Reads a start tag from just after '<'; returns the position after its '>'.
	private int startTag(String s, int pos)
	{
		int len = s.length();
		int i = pos;
		// The tag name ends at whitespace, '>' or '/'.
		while (i < len && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != '>' && s.charAt(i) != '/')
		{
			i++;
		}
		String tagName = name(s.substring(pos, i));
		Hashtable attributes = new Hashtable();
		boolean selfClosing = false;
		while (i < len)
		{
			char c = s.charAt(i);
			if (c == '>')
			{
				i++;
				break;
			}
			// A '/' anywhere after the name marks the tag as self-closing. For example, <a x='1'
			// y=2/> reports tagStarted("a", {x=1, y=2}) and then tagEnded("a").
			if (c == '/')
			{
				selfClosing = true;
				i++;
				continue;
			}
			if (Character.isWhitespace(c))
			{
				i++;
				continue;
			}
			int eq = s.indexOf('=', i);
			if (eq < 0)
			{
				i = len;
				break;
			}
			String attrName = s.substring(i, eq).trim();
			int q = eq + 1;
			while (q < len && Character.isWhitespace(s.charAt(q)))
			{
				q++;
			}
			if (q >= len)
			{
				i = len;
				break;
			}
			char quote = s.charAt(q);
			int end;
			String value;
			// A quoted value runs to the matching quote, or to the end of input if that quote is
			// missing. An unquoted value stops at whitespace, '>' or '/'.
			if (quote == '"' || quote == '\'')
			{
				end = s.indexOf(quote, q + 1);
				if (end < 0)
				{
					end = len;
				}
				value = s.substring(q + 1, end);
				i = end + 1;
			}
			else
			{
				end = q;
				while (end < len && !Character.isWhitespace(s.charAt(end)) && s.charAt(end) != '>' && s.charAt(end) != '/')
				{
					end++;
				}
				value = s.substring(q, end);
				i = end;
			}
			// A repeated attribute name keeps its last value.
			attributes.put(attrName, value);
		}
		_listener.tagStarted(tagName, attributes);
		if (selfClosing)
		{
			_listener.tagEnded(tagName);
		}
		return i;
	}
}
