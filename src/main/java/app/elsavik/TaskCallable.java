package app.elsavik;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.DataNotFoundException;
import com.renletix.obnetec.flutter.channels.core.handlers.log.model.TechLogRequest;

import app.callbacks2.CallbackDispatcher;
import app.family3.PharmacyViewModel;

import bilogsmodel.ElsaVikData;

import eg0.j_2;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

import logfiles.LogFileHolder;

public final class TaskCallable implements Callable {

    public final int taskType;
    public final Object target;

    public TaskCallable(Object delegate, int taskType) {
        this.taskType = taskType;
        this.target = delegate;
    }

    @Override
    public Object call() throws Exception {
        // taskType decides how target is cast; a mismatched pair throws ClassCastException.
        switch (taskType) {
            case 0: {
                ElsaVikRepository that = (ElsaVikRepository) target;
                j_2.g(that, "this$0");

                // The cache is read outside the lock, then checked again inside it, so only one
                // caller loads while the others get the stored value.
                if (that.cache == null) {
                    // A recorded error fails fast without loading.
                    if (that.hasError) {
                        throw new DataNotFoundException();
                    } else {
                        synchronized (that.lock) {
                            uj0.a_2.b("ElsaVikRepository").d(2, "Entered synchronized block");
                            if (that.cache == null && !that.hasError) {
                                ue0.q_2 single = that.localDataSource.load().w(of0.a_2.c);
                                hf0.i_2 withCallback = new hf0.i_2<>(single, new CallbackDispatcher(that, 2));
                                return (ElsaVikData) new hf0.s_2<>(withCallback, new FunctionDispatcher(that, 0)).f();
                            } else {
                                uj0.a_2.b("ElsaVikRepository").d(2, "Return cached data from synchronized block");
                                return that.cache;
                            }
                        }
                    }
                } else
                    return that.cache;
            }

            case 1: {
                LogFileHolder that = (LogFileHolder) target;
                j_2.g(that, "this$0");

                File file = that.directory;
                j_2.g(file, "<this>");
                // Walks with BOTTOM_UP; File.delete removes a directory only once it is empty.
                bg0.b_2 direction = bg0.b_2.BOTTOM_UP;
                bg0.a_2 walk = new bg0.a_2(file, direction);
                sf0.b_2 files = walk.new b_2();

                boolean result = true;

                while (files.hasNext()) {
                    File file2 = (File) files.next();

                    // Continue removing even if an attempt failed.
                    boolean delete = file2.delete();
                    // A file already gone counts as removed; only one that still exists makes the
                    // result false.
                    if (!delete && file2.exists()) {
                        result = false;
                    }
                }

                //noinspection UnnecessaryLocalVariable
                boolean wasSuccess = result;
                return Boolean.valueOf(wasSuccess);
            }

            case 2: {
                TechLogRequest techLogRequest = (TechLogRequest) target;
                j_2.g(techLogRequest, "$techLogRequest");

                // Logs the request description with no format arguments.
                uj0.a_2.c.d(20, techLogRequest.getDescription(), new Object[0]);
                return rf0.o_2.a;
            }

            // Every taskType other than 0, 1 and 2 lands here.
            default: {
                PharmacyViewModel that = (PharmacyViewModel) target;
                j_2.g(that, "this$0");

                // Throws NullPointerException with this message when no user is set.
                return (CustomerInfo) Objects.requireNonNull(androidx.activity.q_2.E, "Authenticated user is null");
            }
        }
    }
}
