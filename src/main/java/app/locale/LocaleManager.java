/*
 * Connects Android locale handling to a Flutter localization channel. The constructor installs
 * stringResolver as the channel's handler, so the other side can ask for a string resource by
 * name, optionally in a given locale tag that toLocale parses. updateLocale sends the locales of a
 * configuration over the channel, and pickBestLocale chooses among supported locales using the
 * device preferences with a different strategy per SDK level.
 */
package app.locale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import flutter.channels.LocalizationChannel;

public final class LocaleManager {
    /**
     * With a locale tag, a copy of the current configuration set to that locale yields a temporary
     * context, so the app's own configuration is left unchanged. Names are resolved against the
     * app package, and an unknown name (getIdentifier gives 0) returns null.
     */
    @SuppressLint({"AppBundleLocaleChanges", "DiscouragedApi"})
    public final LocalizationChannel.LocalizationMessageHandler stringResolver = new LocalizationChannel.LocalizationMessageHandler() {
        @Override public String getStringResource(String key, String locale) {
            Context c = context;
            if (Objects.nonNull(locale)) {
                Locale desiredLocale = toLocale(locale);
                Configuration config = new Configuration(context.getResources().getConfiguration());
                config.setLocale(desiredLocale);
                c = context.createConfigurationContext(config);
            }

            int id = c.getResources().getIdentifier(key, "string", context.getPackageName());
            if (id != 0) {
                return c.getResources().getString(id);
            }
            return null;
        }
    };

    /**
     * The handler above reads this field when it is called, not when it is created, so the field
     * being assigned later in the constructor does no harm.
     */
    public final Context context;
    public final LocalizationChannel resolver;

    public LocaleManager(Context context, LocalizationChannel resolver) {
        this.context = context;
        this.resolver = resolver;
        // From here on, requests arriving on the channel are answered by stringResolver.
        this.resolver.localizationMessageHandler = stringResolver;
    }

    /**
     * Underscores are treated like hyphens. "en_US" gives parts [en, US]; US has two letters, not
     * four, so idx stays 1 and it becomes the region. A four-letter second part such as "Hant"
     * fills l1 and moves the region check to the third part. Regions must have 2 or 3 characters
     * ("es-419" is accepted), and any later parts are ignored.
     */
    public static Locale toLocale(String tag) {
        // Splits a tag of the form language[-script][-region]
        final String[] b = tag.replace('_', '-').split("-", -1);
        final String l0 = b[0];
        String l1 = "", l2 = "";
        int idx = 1;
        if (b.length > 1 && b[1].length() == 4) {
            l1 = b[1];
            idx = 2;
        }
        if (b.length > idx && b[idx].length() >= 2 && b[idx].length() <= 3) {
            l2 = b[idx];
        }
        return new Locale(l0, l2, l1);
    }

    public final Locale pickBestLocale(List<Locale> supported) {
        // An empty list yields null, not an exception; every other path returns an element of
        // supported.
        if (supported.isEmpty()) return null;
        // The solution differs depending on which SDK is being used.
        if (Build.VERSION.SDK_INT >= 26) {
            // Each preferred locale adds three ranges: its full tag, its language alone, and
            // language-*. For a device preferring fr-CA with supported [en, fr], lookup finds no
            // fr-CA, matches fr, and returns fr.
            final List<Locale.LanguageRange> ranges = new ArrayList<>();
            final LocaleList preferred = context.getResources().getConfiguration().getLocales();
            final int sz = preferred.size();
            for (int i = 0; i < sz; i++) {
                Locale ll = preferred.get(i);

                // Match with exact locale language tag.
                String lt = ll.getLanguage();
                if (!ll.getScript().isEmpty()) {
                    lt = lt + '-' + ll.getScript();
                }
                if (!ll.getCountry().isEmpty()) {
                    lt = lt + '-' + ll.getCountry();
                }
                ranges.add(new Locale.LanguageRange(lt));

                // Then, fall back to primary language.
                ranges.add(new Locale.LanguageRange(ll.getLanguage()));

                // And then, match with any language variant.
                ranges.add(new Locale.LanguageRange(ll.getLanguage() + "-*"));
            }
            Locale candidate = Locale.lookup(ranges, supported);
            // If nothing can be found, fall back to the first supported locale.
            return (candidate != null) ? candidate : supported.get(0);
        } else if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and 25 the device's preferred locales are tried in order, and the first
            // one with any match wins: an exact locale, then a supported locale whose whole tag
            // equals the language, then one sharing the language.
            final LocaleList preferred = context.getResources().getConfiguration().getLocales();
            for (int i = 0; i < preferred.size(); i++) {
                Locale ll = preferred.get(i);
                for (Locale sup : supported) {
                    if (ll.equals(sup)) {
                        return sup;
                    }
                }

                // If no match, fall back to primary language.
                String lang = ll.getLanguage();
                for (Locale sup : supported) {
                    if (lang.equals(sup.toLanguageTag())) {
                        return sup;
                    }
                }
                for (Locale sup : supported) {
                    if (lang.equals(sup.getLanguage())) {
                        return sup;
                    }
                }
            }
            return supported.get(0);
        } else {
            // Below API 24 only the single configuration locale is checked. The second pass
            // compares its language with sup.toString(), so only a language-only supported locale
            // such as Locale("fr") matches, never fr_FR.
            Locale pl = context.getResources().getConfiguration().locale;
            if (pl != null) {
                for (Locale sup : supported) {
                    if (pl.equals(sup)) {
                        return sup;
                    }
                }
                for (Locale sup : supported) {
                    if (pl.getLanguage().equals(sup.toString())) {
                        return sup;
                    }
                }
            }

            // If all else fails, get the first element.
            return supported.get(0);
        }
    }

    public final void updateLocale(Configuration cfg) {
        final List<Locale> ls = new ArrayList<>();
        // API 24 and later carry a full locale list; older versions have a single locale.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList lst = cfg.getLocales();
            for (int i = 0, l = lst.size(); i < l; i++) {
                ls.add(lst.get(i));
            }
        } else {
            ls.add(cfg.locale);
        }
        // Each locale is sent as language, country, script and variant.
        final List<String> data = new ArrayList<>();
        // The list is flattened into groups of four strings, so [en-US, fr] becomes en, US, "",
        // "", fr, "", "", "", and the receiver must read it four entries at a time.
        for (Locale locale : ls) {
            data.add(locale.getLanguage());
            data.add(locale.getCountry());
            data.add(locale.getScript());
            data.add(locale.getVariant());
        }
        // No result callback is given, so the reply or any failure from the Flutter side is
        // ignored.
        resolver.channel.invokeMethod("setLocale", data, null);
    }
}
