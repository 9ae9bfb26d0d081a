package reader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cancel.CancelSuccessHandler;

/**
 * A task that reads one unit per readNext call until it returns false; a failed read goes to
 * onError.
 */
public abstract class ReaderTask {
    public static final List<CancelSuccessHandler> handlers = new ArrayList<>();

    public abstract boolean readNext() throws IOException;

    public abstract void onError(IOException error, Object response);
}
