/*
 * Builds a ThemeInfo for a package and returns it as a Theme, or null if construction throws. A
 * package that cannot be found does not give null: ThemeInfo catches that case itself and comes
 * back with null fields.
 */
package com.renverix.commhelper.bean.theme;

import android.content.Context;

public class ThemeFactory {

    public static final Theme loadTheme(Context context, String packageName) {
        ThemeInfo info=null;
        try {
            info = new ThemeInfo(context, packageName);
        } catch(Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return info;
    }

}
