/*
 * Parses manifest XML text and maps each "TG" node's key, built from its "N" and "S" attributes,
 * to its "MAP" value in _tags. Nodes with an empty mapping are skipped. Any failure is printed and
 * logged instead of thrown, so _tags keeps whatever entries were added before the error.
 */
package com.renletix.common.state;

import com.renletix.common.log.Logger;
import com.renletix.common.util.Util;
import com.renletix.common.xml.objectmodel.Node;
import com.renletix.common.xml.objectmodel.TreeBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public class Manifest {
	private String _hostPath = "";
	private Hashtable _tags = new Hashtable();
	private Hashtable _loadedTags = new Hashtable();
	
	public Manifest(String manifestData,String hostPath)
	{
		_hostPath = hostPath;
		try{
			TreeBuilder sb = new TreeBuilder();
			// The text is encoded to UTF-8 bytes and decoded again only to give TreeBuilder a
			// Reader.
			InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(manifestData.getBytes("UTF-8")),"UTF-8");
			Node root = sb.createTree(reader,false);
			Vector tagNodes = root.getChildrenByName("TG");
			
			
			log("Manifest","tag nodes: "+tagNodes.size());
			String tagName = "";
			String tagMapping = "";
			for(int i=0;i<tagNodes.size();i++)
			{
				Node tag = (Node)tagNodes.elementAt(i);
				// For example, N="btn" and S="2" give the key "btn_2"; a later node with the same
				// key replaces the earlier mapping.
				tagName = tag.getAttribute("N")+"_"+tag.getAttribute("S");
				tagMapping = tag.getAttribute("MAP");
				if(!Util.isNullOrEmpty(tagMapping) && !Util.isNullOrEmpty(tagName))
				{
					_tags.put(tagName,tagMapping);
				}
			}
		}
		catch(Exception ex)		
		{
			ex.printStackTrace();
			log("Manifest",ex.getMessage());
		}
	}
	
	private void log(String method,String message)
	{
		Logger.log("Manifest."+method+"\t"+message);
	}
}
