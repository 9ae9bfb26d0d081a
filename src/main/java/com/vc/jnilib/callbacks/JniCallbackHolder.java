/*
 * Keeps the process-wide list of native callback objects. initCallbackManagers first unregisters
 * any previous objects, then builds one instance of each of the seven callback classes on the
 * application context and registers each with JniMethods. freeCallbackManagers unregisters them
 * through the app's JNI manager and empties the list, so calling init again replaces the
 * registrations rather than duplicating them.
 */
package com.vc.jnilib.callbacks;

import android.content.Context;

import com.vc.app.App;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.convention.IClassRegisterTag;

import java.util.ArrayList;
import java.util.List;

public class JniCallbackHolder {
    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public final static JniCallbackHolder HOLDER_INSTANCE = new JniCallbackHolder();
    }

    public static JniCallbackHolder getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private List<IClassRegisterTag> callbacksList = new ArrayList<>();

    public void initCallbackManagers() {
        Context ctx = App.getAppContext();
        // Old objects are unregistered before new ones are built, so no earlier callback stays
        // registered beside its replacement.
        freeCallbackManagers();
        TransportCallback transportHelper = new TransportCallback(ctx);
        ConferenceCallback conferenceHelper = new ConferenceCallback(ctx);
        ContactCallback contactsManager = new ContactCallback(ctx);
        ChatCallback chatHelper = new ChatCallback(ctx);
        ServerPropertyCallback commonHelper = new ServerPropertyCallback(ctx);
        LoginCallback loginHelper = new LoginCallback(ctx);
        CommandCallback commandHelper = new CommandCallback(ctx);

        callbacksList.clear();
        callbacksList.add(transportHelper);
        callbacksList.add(conferenceHelper);
        callbacksList.add(contactsManager);
        callbacksList.add(chatHelper);
        callbacksList.add(commonHelper);
        callbacksList.add(loginHelper);
        callbacksList.add(commandHelper);

        // Registration follows the list order, transport first and command last.
        for (int i = 0; i < callbacksList.size(); i++) {
            JniMethods.getInstance().RegisterClazz(callbacksList.get(i));
        }
    }

    public void freeCallbackManagers() {
        for (int i=0; i<callbacksList.size(); i++) {
            App.getManagers().getAppLogic().getJniManager().UnregisterClazz(callbacksList.get(i));
        }
        callbacksList.clear();
    }
}
