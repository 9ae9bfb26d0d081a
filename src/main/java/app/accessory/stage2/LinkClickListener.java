package app.accessory.stage2;

import android.view.View;

import eg0.j_2;

/**
 * Kind 0 sets the loading flag to true. Any other kind sends a fixed address through the message
 * event.
 */
public final class LinkClickListener implements View.OnClickListener {
    // Selects which click action this instance runs.
    public final int kind;
    public final ValtaTroStage2Fragment fragment;

    public LinkClickListener(ValtaTroStage2Fragment valtaTroStage2Fragment, int i) {
        this.kind = i;
        this.fragment = valtaTroStage2Fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ValtaTroStage2Fragment valtaTroStage2Fragment;
        if (i == 0) {
            d6.a_2.g(view);
            try {
                valtaTroStage2Fragment = this.fragment;
                j_2.g(valtaTroStage2Fragment, "this$0");
                // This only turns loading on. Nothing in this class turns it off again.
                valtaTroStage2Fragment.getStage2ViewModel().isLoading.setValue(Boolean.TRUE);
            } finally {
                d6.a_2.h();
            }
        } else {
            d6.a_2.g(view);
            try {
                valtaTroStage2Fragment = this.fragment;
                j_2.g(valtaTroStage2Fragment, "this$0");
                valtaTroStage2Fragment.getStage2ViewModel().messageEvent.setValue("https://www.health-portal.example/new/eligibilites/3763/");
            } finally {
                d6.a_2.h();
            }
        }
    }
}
