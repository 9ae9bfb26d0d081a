/*
 * Turns task callbacks into a blocking wait. A success, failure or cancellation each counts the
 * latch down, so a thread waiting on the latch wakes when the task ends in any of these ways.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements OnCanceledListener, OnSuccessListener<Object>, OnFailureListener {
    /**
     * The count is one, so the first callback releases the waiters and later callbacks have no
     * effect.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onCanceled() {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }
}
