/*
 * Scrolls the refund fragment's scroll view to the absolute position x, y when run.
 * PostScrollRunnable posts it to that view, so the jump happens on the view's own queue.
 */
package app.refund.callbacks;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;

public final class ScrollToRunnable
        implements Runnable
{
    public final int x;
    public final int y;
    public final CreateEditRefundRequestFragment screen;

    public ScrollToRunnable(CreateEditRefundRequestFragment screen, int x, int y)
    {
        this.screen = screen;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run()
    {
        CreateEditRefundRequestFragment screen = this.screen;
        int x2 = this.x;
        int y2 = this.y;
    
        screen.scrollView.scrollTo(x2, y2);
    }
}
