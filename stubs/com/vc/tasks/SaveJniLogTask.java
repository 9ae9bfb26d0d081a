// Stand-in for the video-call engine SDK (com.vc, not served by any registry): stores a native-engine failure and hands it back with its last line.
package com.vc.tasks;

import android.os.AsyncTask;
import android.util.Pair;

import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.interfaces.observer.OnPairReceivedListener;

public class SaveJniLogTask extends AsyncTask<String, Void, Pair<String, String>> {
    private final OnPairReceivedListener<String, String> mListener;

    public SaveJniLogTask(OnPairReceivedListener<String, String> listener) {
        mListener = listener;
    }

    @Override
    protected Pair<String, String> doInBackground(String... failures) {
        String failure = failures.length > 0 && failures[0] != null ? failures[0] : "";
        String trimmed = failure.trim();
        String lastLine = trimmed.substring(trimmed.lastIndexOf('\n') + 1);
        new CrashInfoPreferencesManager().putJniFailure(failure, lastLine);
        return new Pair<>(failure, lastLine);
    }

    @Override
    protected void onPostExecute(Pair<String, String> result) {
        if (mListener != null) {
            mListener.onReceived(result);
        }
    }
}
