/*
 * Loads a font file from the app's assets and writes it by reflection into the named static
 * Typeface field, so later uses of that default get the asset font; any failure is only logged.
 */
package custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of the static Typeface defaults (e.g. SERIF) with a font from the assets.
 */
public class TypeFaceUtil {

    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        try {
            Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
            // The name must match a field declared on Typeface itself, such as "SERIF"; a wrong
            // name throws NoSuchFieldException, which is logged.
            Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultFontTypefaceField.setAccessible(true);
            defaultFontTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
            Log.e("TypeFaceUtil", "Can not set custom font " + customFontFileNameInAssets, e);
        }
    }
}
