package app.common2;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public final class TypefaceCache {
	/**
	 * Keyed by font resource id. Hashtable synchronizes each get and put, but not the pair.
	 */
	public static Hashtable<Integer, Typeface> cache = new Hashtable<>();

	/**
	 * Get the requested typeface from the cache. If it doesn't exist, it attempts to create it.
	 * 
	 * @param id
	 *        - resource ID of the font.
	 * @return a typeface. If it can't be created, null is returned.
	 */
	public static Typeface getTypeface(int id, Context ctx) {
		Typeface typeface;
		if ((typeface = cache.get(id)) == null) {
			try {
				typeface = androidx.core.content.res.ResourcesCompat.getFont(ctx, id);
			}
			catch (Exception e) {
				// Failures are not cached, so every later call for this id tries to load again.
				return null;
			}
			cache.put(id, typeface);
		}
		return typeface;
	}
}
