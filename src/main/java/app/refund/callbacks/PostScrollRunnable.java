/*
 * Defers a scroll of the refund fragment's scroll view. When run, it posts a ScrollToRunnable with
 * the same x and y to that view, so the scroll happens on a later pass of the view's message queue
 * rather than at once.
 */
package app.refund.callbacks;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestFragment;

public final class PostScrollRunnable
        implements Runnable
{
    public final int x;
    public final int y;
    public final CreateEditRefundRequestFragment screen;

    public PostScrollRunnable(CreateEditRefundRequestFragment screen, int x, int y)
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
        
        screen.scrollView.post(new ScrollToRunnable(screen, x2, y2));
    }
}
