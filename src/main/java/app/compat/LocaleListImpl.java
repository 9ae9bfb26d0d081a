/*
 * Holds an ordered, duplicate-free copy of the given locales and a comma-joined tag string, both
 * built once in the constructor; every query reads these two final fields. Equality and hashing
 * follow locale order, so the same locales in another order form a different list.
 */
package app.compat;

import androidx.core.os.LocaleListInterface;

import app.common.StringBuilders;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public final class LocaleListImpl implements LocaleListInterface
{
    public static final Locale[] EMPTY_LOCALES;
    public final Locale[] locales;
    public final String tags;
    
    static {
        EMPTY_LOCALES = new Locale[0];
        new Locale("en", "XA");
        new Locale("ar", "XB");
        LocaleListCompat.getFallbackLocale();
    }
    
    /**
     * Empty input shares the one empty array and an empty tag string. Otherwise each locale is
     * null-checked, skipped if already seen, cloned, and added to the tags as its language plus
     * "-country" when one exists. Example: (en_US, fr, en_US) keeps two locales with tags
     * "en-US,fr". Script and variant never reach the tags.
     */
    public LocaleListImpl(final Locale... array) {
        if (array.length == 0) {
            this.locales = LocaleListImpl.EMPTY_LOCALES;
            this.tags = "";
        }
        else {
            final ArrayList<Locale> list = new ArrayList<Locale>();
            final HashSet<Locale> set = new HashSet<Locale>();
            final StringBuilder sb = new StringBuilder();
            final int length = array.length;
            for (int i = 0; i < length; ++i) {
                final Locale locale = array[i];
                if (locale == null) {
                    // A single null entry aborts the whole construction, and the message names its
                    // index.
                    throw new NullPointerException("list[" + i + "] is null");
                }
                if (!set.contains(locale)) {
                    final Locale locale2 = (Locale)locale.clone();
                    // The separator goes before every kept entry but the first, so skipped
                    // duplicates never leave a stray comma.
                    if (!list.isEmpty()) {
                        sb.append(',');
                    }
                    list.add(locale2);
                    sb.append(locale2.getLanguage());
                    final String country = locale2.getCountry();
                    if (country != null && !country.isEmpty()) {
                        sb.append('-');
                        sb.append(locale2.getCountry());
                    }
                    set.add(locale2);
                }
            }
            this.locales = list.toArray(new Locale[0]);
            this.tags = sb.toString();
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocaleListImpl)) {
            return false;
        }
        final Locale[] locales = ((LocaleListImpl)o).locales;
        if (this.locales.length != locales.length) {
            return false;
        }
        for (int i = 0; i < this.locales.length; ++i) {
            if (!this.locales[i].equals(locales[i])) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final Locale get(final int n) {
        Locale locale;
        // A negative index or one at or past the length returns null instead of throwing.
        if (n >= 0) {
            final Locale[] locales = this.locales;
            if (n < locales.length) {
                locale = locales[n];
                return locale;
            }
        }
        locale = null;
        return locale;
    }
    
    @Override
    public final Object getPlatformList() {
        return null;
    }
    
    @Override
    public final int hashCode() {
        // Uses the same 31-based fold over the locales as List.hashCode, so lists that are equal
        // under equals hash alike.
        int n = 1;
        for (int length = this.locales.length, i = 0; i < length; ++i) {
            n = n * 31 + this.locales[i].hashCode();
        }
        return n;
    }
    
    @Override
    public final boolean isEmpty() {
        return this.locales.length == 0;
    }
    
    @Override
    public final int size() {
        return this.locales.length;
    }
    
    @Override
    public final String toLanguageTags() {
        return this.tags;
    }
    
    @Override
    public final String toString() {
        // Prints Locale.toString forms such as [en_US,fr], unlike the tag form "en-US,fr" returned
        // by toLanguageTags.
        final StringBuilder builder = StringBuilders.of("[");
        for (int i = 0; i < this.locales.length; ++i) {
            builder.append(this.locales[i]);
            if (i < this.locales.length - 1) {
                builder.append(',');
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
