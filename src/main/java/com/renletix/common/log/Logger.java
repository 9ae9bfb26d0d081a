/*
 * Debug-only console logging, plus a helper that writes text to a file in the cache directory.
 * Output through log and logResponse is dropped unless the public isDebug flag is set. logToFile
 * writes its file regardless of the flag; only its trace line depends on it.
 */
package com.renletix.common.log;

import com.renletix.common.cache.Cache;

import java.io.File;
import java.io.FileOutputStream;

public class Logger {

    private static String _LABEL = "-app-";
    private static String _url = "";

    public static boolean isDebug = false;
    
    
    /**
     * Keeps at most the first 50 characters and always appends "...", so "abc" becomes "abc...".
     */
    private static String trimForDisplay(String str)
    {
        int mx = 50;
        
        String tmp = str;
        try{tmp = str.substring(0, Math.min(str.length(), mx));}
        catch(IndexOutOfBoundsException e) {
        	e.printStackTrace();
        }
        return tmp + "...";
    }



    static public void logToFile (String fileName, String content){ 
    	
        try {
            log("logToFile->(fileName) " + trimForDisplay(content));
            
            
            StringBuilder sb = new StringBuilder(Cache.DIR.toString());
            sb.append(File.separator);
            sb.append(fileName);
            
            
            FileOutputStream fos;
            // The false argument overwrites any existing file of that name instead of appending to
            // it.
            fos = new FileOutputStream(sb.toString(), false);
            
            try {
                fos.write(content.getBytes());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {      
        	e.printStackTrace();
        }
    }    
    
    
    static public void log(){
    	log("");
    }

    static public void log(String msg){
    	if(isDebug)
    		System.out.println(msg);

    }
    
    
    public static void logResponse(boolean post, StringBuilder response){
    	if(isDebug){
			char [] cbuf = new char[response.length()];
			
			response.getChars(0, response.length(), cbuf, 0);
			
			log("Session has Read from stream->");
			for (int i = 0; i < cbuf.length; i++)
			{
				System.out.print(cbuf[i]);
				// True at index 0 and at every 2048th index after it, so long responses are
				// flushed in chunks.
				if (i % 2048 == 0)
				{
					System.out.flush();
				}
			}
			log();
			if(post)
			log("post <<<");
			else
			log("Session.Get()<<<");
    	}
    	
    }
}
