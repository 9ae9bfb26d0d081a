/*
 * Sorts a Vector of Comparable elements in place with quicksort, taking the last element of each
 * range as pivot, and returns the same Vector; an empty Vector gives right -1 and is left
 * unchanged.
 */
package com.renletix.common.util;

import java.util.Vector;

public class Sorter{
	public static Vector sort(Vector src){
		quickSort(src, 0, src.size() - 1);
		return src;
	}
	
	private static void quickSort(Vector src, int left, int right){
		if(right > left){
			int i = left - 1;
			int j = right;
			Comparable o1 = (Comparable)src.elementAt(right);

			while(true){
				// Stops at the pivot itself at the latest, since the pivot compares equal to
				// itself.
				while(o1.compareTo((Comparable)src.elementAt(++i)) > 0){}

				while(j > 0){
					if ( o1.compareTo((Comparable)src.elementAt(--j)) >= 0){
						break;
					}
				}

				if(i >= j){
					break;
				}

				swap(src, i, j);
			}

			swap(src, i, right);

			quickSort(src, left, i - 1);
			quickSort(src, i + 1, right);
		}
	}
	
	private static void swap(Vector src, int loc1, int loc2){
		Object tmp = src.elementAt(loc1);
		src.setElementAt(src.elementAt(loc2), loc1);
		src.setElementAt(tmp, loc2);
	}
}
