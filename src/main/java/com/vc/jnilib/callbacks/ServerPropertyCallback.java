/*
 * Forwards the native notice that server properties changed as a data-free
 * EventServerPropertyUpdate on the default EventBus, and supplies a constant tag through
 * IClassRegisterTag.
 */
package com.vc.jnilib.callbacks;

import android.content.Context;
import android.content.ContextWrapper;

import com.vc.intent.EventServerPropertyUpdate;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.IServerPropertyCallback;

import de.greenrobot.event.EventBus;

public class ServerPropertyCallback extends ContextWrapper implements IClassRegisterTag, IServerPropertyCallback {
    public ServerPropertyCallback(Context ctx) {
        super(ctx);
    }

    @Override
    public void OnPropertiesUpdated() {
        EventBus.getDefault().post(new EventServerPropertyUpdate());
    }

    @Override
    public String getTag() {
        return "com.trueconf.videochat.VSJActivityCommonHelper";
    }
}
