/*
 * Builds, queries and compares locale lists the same way on every API level. create picks the
 * platform LocaleList from API 24, or LocaleListImpl below it, and every query method forwards to
 * that delegate. forLanguageTags parses a comma-separated tag string into locales first.
 * LocaleUtils supplies tag parsing and a looser locale equivalence test.
 */
package app.compat;

import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListInterface;
import androidx.core.os.LocaleListPlatformWrapper;
import androidx.core.text.ICUCompat;

import java.util.Locale;

/**
 * Puts a platform LocaleList (API 24 and up, via LocaleListPlatformWrapper) or a LocaleListImpl behind one
 * LocaleListInterface.
 */
public final class LocaleListCompat {
    /**
     * Built in the static block by create() with no locales, so it follows the same API-level
     * choice as other lists; forLanguageTags returns it for null or empty input.
     */
    public static final LocaleListCompat EMPTY;
    
    public final LocaleListInterface delegate;
    
    static {
        EMPTY = create();
    }
    
    public LocaleListCompat(final LocaleListInterface delegate) {
        this.delegate = delegate;
    }
    
    public static LocaleListCompat create(final Locale... array) {
        if (Build.VERSION.SDK_INT >= 24) {
            return wrap(Api24Impl.create(array));
        }
        return new LocaleListCompat(new LocaleListImpl(array));
    }
    
    /**
     * Splits the fixed tag on '-' with limit -1 so empty pieces are kept. This tag gives two
     * pieces, so the two-argument constructor runs and Latn is passed in the country position.
     */
    public static Locale getFallbackLocale() {
        final String[] split = "en-Latn".split("-", -1);
        if (split.length > 2) {
            return new Locale(split[0], split[1], split[2]);
        }
        if (split.length > 1) {
            return new Locale(split[0], split[1]);
        }
        if (split.length == 1) {
            return new Locale(split[0]);
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + "en-Latn" + ']');
    }
    
    /**
     * Example: "en-US,fr" splits into two tags, each parsed by Locale.forLanguageTag, then passed
     * to create. Limit -1 keeps a trailing empty piece, so "en," yields an extra entry parsed from
     * an empty tag.
     */
    public static LocaleListCompat forLanguageTags(final String s) {
        if (s == null || s.isEmpty()) {
            return LocaleListCompat.EMPTY;
        }
        final String[] split = s.split(",", -1);
        final int length = split.length;
        final Locale[] array = new Locale[length];
        for (int i = 0; i < length; ++i) {
            array[i] = LocaleUtils.forLanguageTag(split[i]);
        }
        return create(array);
    }
    
    public static LocaleListCompat wrap(final LocaleList list) {
        return new LocaleListCompat(new LocaleListPlatformWrapper(list));
    }
    
    /**
     * Out-of-range behaviour comes from the delegate; LocaleListImpl returns null rather than
     * throwing.
     */
    public final Locale get(final int n) {
        return this.delegate.get(n);
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality and hashing are left entirely to the delegate, so two compat lists match
        // exactly when their delegates do.
        return o instanceof LocaleListCompat && this.delegate.equals(((LocaleListCompat)o).delegate);
    }
    
    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
    
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }
    
    public final int size() {
        return this.delegate.size();
    }
    
    public final String toLanguageTags() {
        return this.delegate.toLanguageTags();
    }
    
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
    
    public static final class Api24Impl
    {
        public static LocaleList create(final Locale... array) {
            return new LocaleList(array);
        }
        
        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }
        
        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }
    
    public static final class LocaleUtils
    {
        public static final Locale[] PSEUDO_LOCALES = { new Locale("en", "XA"), new Locale("ar", "XB") };
        
        public static Locale forLanguageTag(final String s) {
            return Locale.forLanguageTag(s);
        }
        
        /**
         * Equal locales match at once, and different languages never match. A pseudo-locale on
         * either side matches only an equal locale. Otherwise the first locale's ICU likely script
         * decides. When that script is empty, only the first locale's country is checked: it must
         * be empty or equal to the second's. So a country-less first locale matches any country of
         * the same language, but not the reverse.
         */
        public static boolean isEquivalent(final Locale locale, final Locale locale2) {
            if (locale.equals(locale2)) {
                return true;
            }
            if (!locale.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            if (!isPseudoLocale(locale) && !isPseudoLocale(locale2)) {
                final String script = ICUCompat.maximizeAndGetScript(locale);
                if (script.isEmpty()) {
                    final String country = locale.getCountry();
                    return country.isEmpty() || country.equals(locale2.getCountry());
                }
                return script.equals(ICUCompat.maximizeAndGetScript(locale2));
            }
            return false;
        }
        
        /**
         * Linear check by Locale.equals against the two fixed entries, en-XA and ar-XB.
         */
        public static boolean isPseudoLocale(final Locale locale) {
            final Locale[] pseudoLocales = LocaleUtils.PSEUDO_LOCALES;
            for (int length = pseudoLocales.length, i = 0; i < length; ++i) {
                if (pseudoLocales[i].equals(locale)) {
                    return true;
                }
            }
            return false;
        }
    }
}
