package com.hp.rum.mobile.rmactions;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * a class to describe the expressions for the form post data we search.
 */
public class RMPostDataExpressions {
    /**
     * contains regular expressions skeleton to search post data with.
     * key of the entry is the name of the parameter that will be sent to UEM.
     * value should be a regex expression to match.
     */
    private static LinkedList<Map.Entry<String, String>> mExpressionsList =
            new LinkedList<Map.Entry<String, String>>();

    /**
     * adds a regex expression to list.
     * @param key name of the parameter that will be sent to UEM
     * @param value the regex string to match.
     */
    public static void addRegex(String key, String value) {
        // Entries keep insertion order and duplicates are allowed. This order becomes the order of
        // pairs in RMPostDataParser output.
        Map.Entry<String, String> regEntry = new AbstractMap.SimpleEntry<String, String>(key, value);
        mExpressionsList.add(regEntry);
    }

    /**
     * get a list of all regex expressions defined.
     * @return linked list of defined expressions.
     */
    public static LinkedList<Map.Entry<String, String>> getExpressionsMap(){
        // Returns the live list, not a copy. RMPostDataParser reads it once when it loads, so
        // regexes added after that are not used.
        return mExpressionsList;
    }
}
