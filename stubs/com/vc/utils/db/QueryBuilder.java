// Stand-in for the video-call engine SDK (com.vc, not served by any registry): SQL helpers.
package com.vc.utils.db;

public class QueryBuilder {
    /** "column IN (?,?,...)" with one parameter per value. */
    public static String createInStatement(String column, int count) {
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.append(')').toString();
    }
}
