package so.ateya.ahmed.bwdaya_nehaya.my_ads;

import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Gives each activity the app's Arabic locale, so that its strings and its layout direction
 * (right to left) follow Arabic whatever the device's language.
 */
public class LocaleUtils {
    private static final Locale sLocale = new Locale("ar");

    /**
     * Called from an activity's constructor: an override configuration must be applied before the
     * activity's resources are first used.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        Configuration configuration = new Configuration();
        configuration.setLocale(sLocale);
        wrapper.applyOverrideConfiguration(configuration);
    }
}
