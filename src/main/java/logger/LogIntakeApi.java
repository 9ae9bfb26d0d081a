package logger;

import app.log.LogItem;

import io.reactivex.Completable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The log intake, to which the log sender posts the stored log items (the network log interceptor skips its path). */
public interface LogIntakeApi {
    @POST("nifi/api/mac_odh/1.0/input/log/mobile.logrecord")
    Completable postLogs(@Body List<LogItem> items);
}
