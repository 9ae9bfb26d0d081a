/*
 * Checks, under Robolectric, that starting the process sets ObnetecApp's static instance and
 * appContext to the running application, that sessionId is a UUID in canonical form, and that
 * workflowId differs from it.
 */
package com.renletix.obnetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process starts the application class that the manifest names, and it sets up the app's statics. */
@RunWith(RobolectricTestRunner.class)
public class ObnetecAppTest {

    @Test
    public void processStartSetsTheInstanceContextAndOneIdPerStart() {
        Application application = RuntimeEnvironment.getApplication();

        assertSame(application, ObnetecApp.instance);
        assertSame(application, ObnetecApp.appContext);
        // The round trip through UUID.fromString and toString fails unless sessionId is already
        // lowercase canonical UUID text.
        assertEquals(ObnetecApp.sessionId, UUID.fromString(ObnetecApp.sessionId).toString());
        assertNotEquals(ObnetecApp.sessionId, ObnetecApp.workflowId);
    }
}
