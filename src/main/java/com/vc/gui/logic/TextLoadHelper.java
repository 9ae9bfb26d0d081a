/*
 * Registers each text resource with the native layer, giving its name, its enum ordinal and its
 * Android string id.
 */
package com.vc.gui.logic;

import com.vc.app.App;
import com.vc.data.enums.TextResource;
import com.vc.jnilib.convention.JniMethodConvention;

public class TextLoadHelper {

    private final static String TAG = TextLoadHelper.class.getSimpleName();

    private final static boolean PRINT_LOG = false;

    /**
     * Makes one native call per resource and does no checks, so an empty array sends nothing.
     */
    public void loadResToJni(TextResource... txtRes) {

        for(TextResource textResource : txtRes)
        {
            final int resId = textResource.getStringId();
            final String textId = textResource.getResName();
            // The ordinal becomes the numeric id, so reordering TextResource constants changes the
            // ids the native side gets.
            final int int_id = textResource.ordinal();

            getJniManager().SDL_Cmd_LoadStringId(textId, int_id, resId);
        }
    }

    private JniMethodConvention getJniManager()
    {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
