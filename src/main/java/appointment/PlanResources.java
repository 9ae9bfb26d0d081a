/*
 * Maps plan keys P1 to P4 to pairs of string resource ids, with the description first and the
 * title second. The map is a public static LinkedHashMap, so iteration follows this order and any
 * caller may modify it.
 */
package appointment;

import com.renletix.obnetec.R;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class PlanResources {

   public PlanResources() {
   }

   public static final LinkedHashMap plans = (LinkedHashMap) MapsKt.mutableMapOf(new Pair[]{
           new Pair("P1",
                   new Pair<>(R.string.case_details_desc, R.string.case_details_title)),

           new Pair("P2", new Pair<>(R.string.n2_desc, R.string.n2_title)),

           new Pair("P3", new Pair<>(R.string.n3_desc, R.string.n3_title)),

           new Pair("P4", new Pair<>(R.string.n4_desc, R.string.n4_title))});


}
