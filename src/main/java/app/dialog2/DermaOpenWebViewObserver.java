/*
 * Reads the member id and member id code from the intent that started this activity. When an id is
 * present, it starts DermaWebViewActivity with both extras and finishes this activity.
 */
package app.dialog2;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.derma.view.DermaActivity;
import com.renletix.obnetec.ui.derma.view.DermaWebViewActivity;

// Opens the derma web view with the member extras of the current intent
public final class DermaOpenWebViewObserver implements Observer {
    public final DermaActivity activity;

    public DermaOpenWebViewObserver(DermaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Void ignored = (Void) value;
        DermaActivity activity = this.activity;
        Intent intent = activity.getIntent();
        String memberId = null;
        if (intent != null) {
            memberId = intent.getStringExtra("EXTRA_MEMBER_ID");
        }
        intent = activity.getIntent();
        int memberIdCode;
        if (intent != null) {
            // -1 is used when the code extra is missing, and also when there is no intent, so both
            // cases give the same value.
            memberIdCode = intent.getIntExtra("EXTRA_MEMBER_ID_CODE", -1);
        } else {
            memberIdCode = -1;
        }
        // Without a member id, nothing happens: no web view activity starts and this activity
        // stays open.
        if (memberId != null) {
            intent = new Intent(activity, DermaWebViewActivity.class);
            intent.putExtra("EXTRA_MEMBER_ID", memberId);
            intent.putExtra("EXTRA_MEMBER_ID_CODE", memberIdCode);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
