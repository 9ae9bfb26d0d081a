package obrilix;

import android.view.View;

import androidx.lifecycle.Observer;

/**
 * type 0 renders genderLiveData; any other value scrolls to the top for genderErrorEvent.
 */
public final class GenderSelectionObserver implements Observer {
    public final int type;
    public final ZenteRiaFragment fragment;


    public GenderSelectionObserver(ZenteRiaFragment zenteRiaFragment, int type) {
        this.type = type;
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                final String gender = (String) value;
                // Switching on a null String throws NullPointerException, so genderLiveData must
                // never carry null. Values matching no case leave the views as they are.
                switch (gender) {
                    // These codes must match the ones ZenteRiaFragment.onClick posts.
                    case "\u05d6":
                        registrationFragment.maleButton.setSelected(true);
                        registrationFragment.femaleButton.setSelected(false);
                        // The two gender cases swap the title and subtitle styles; the error case
                        // gives both the same style.
                        registrationFragment.titleText.setTextAppearance(registrationFragment.getActivity(),
                                2132082980);
                        registrationFragment.subtitleText.setTextAppearance(registrationFragment.getActivity(),
                                2132082979);
                        // Picking either gender hides an earlier gender error.
                        registrationFragment.errorText.setVisibility(View.INVISIBLE);
                        registrationFragment.maleButton.setBackgroundResource(2131230900);
                        registrationFragment.femaleButton.setBackgroundResource(2131230901);
                        // Only the selected button keeps the extra content description; the other
                        // one is cleared.
                        registrationFragment.maleButton.setContentDescription(registrationFragment.getString(2132017607));
                        registrationFragment.femaleButton.setContentDescription("");
                        break;
                    case "\u05e0":
                        registrationFragment.femaleButton.setSelected(true);
                        registrationFragment.maleButton.setSelected(false);
                        registrationFragment.titleText.setTextAppearance(registrationFragment.getActivity(),
                                2132082979);
                        registrationFragment.subtitleText.setTextAppearance(registrationFragment.getActivity(),
                                2132082980);
                        registrationFragment.errorText.setVisibility(View.INVISIBLE);
                        registrationFragment.maleButton.setBackgroundResource(2131230900);
                        registrationFragment.femaleButton.setBackgroundResource(2131230901);
                        registrationFragment.femaleButton.setContentDescription(registrationFragment.getString(2132017607));
                        registrationFragment.maleButton.setContentDescription("");
                        break;
                    case "GENDER_ERROR":
                        registrationFragment.errorText.setVisibility(View.VISIBLE);
                        // Announced explicitly because a view turning visible is not read out on
                        // its own.
                        registrationFragment.errorText
                                .announceForAccessibility(registrationFragment.getString(2132017894) + registrationFragment.errorText.getText());
                        registrationFragment.titleText.setTextAppearance(registrationFragment.getActivity(),
                                2132082979);
                        registrationFragment.subtitleText.setTextAppearance(registrationFragment.getActivity(),
                                2132082979);
                        // Error backgrounds stay until either gender is selected, which sets the
                        // normal ones again.
                        registrationFragment.maleButton.setBackgroundResource(2131231127);
                        registrationFragment.femaleButton.setBackgroundResource(2131231132);
                        break;
                }
                return;
            }
            default: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                // Posted so the scroll runs after pending layout.
                registrationFragment.scrollView.post(() -> registrationFragment.scrollView.fullScroll(View.FOCUS_UP));
            }

        }

    }
}
