/*
 * Click listener for UpdatePersonalDetailsFragment: kind 0 delegates to the static onSubmitClick,
 * and any other kind clears the mailing-address-differs flag.
 */
package updatepersonaldetails.listeners;

import android.view.View;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;
import okhttp.tracing.ClickTrace;

public final class FragmentClickListener implements View.OnClickListener {
    public final UpdatePersonalDetailsFragment fragment;
    public final int kind;

    public FragmentClickListener(UpdatePersonalDetailsFragment updatePersonalDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = updatePersonalDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The fragment is passed explicitly because onSubmitClick is static.
                UpdatePersonalDetailsFragment.onSubmitClick(this.fragment, view);
                return;
            default:
                UpdatePersonalDetailsFragment fragment = this.fragment;
                int DEFAULT_RESULT = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
                ClickTrace.begin(view);
                // The finally block ends the ClickTrace begun above even when the call throws or
                // the early return runs.
                try {
                    fragment.viewModel.setMailingAddressDiffers(false);
                    return;
                } finally {
                    ClickTrace.end();
                }
        }
    }
}
