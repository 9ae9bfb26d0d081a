/*
 * Updates the gender selector in ZenteRiaFragment. Type 0 observes genderLiveData and switches on
 * the posted string. The two codes from ZenteRiaFragment.onClick each select one button,
 * GENDER_ERROR shows and announces the error, and any other string changes nothing. Any other type
 * observes genderErrorEvent and scrolls the form back to the top.
 */
package obrilix;

import android.view.View;

import androidx.lifecycle.Observer;
import com.renletix.obnetec.R;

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
                switch (gender) {
                    // These codes must match the ones ZenteRiaFragment.onClick posts.
                    case "\u05d6":
                        // The code that maleBtn posts: selects maleButton, clears femaleButton,
                        // gives titleText the title style and subtitleText the subtitle style,
                        // hides the error, and labels only maleButton as chosen for accessibility.
                        registrationFragment.maleButton.setSelected(true);
                        registrationFragment.femaleButton.setSelected(false);
                        registrationFragment.titleText.setTextAppearance(registrationFragment.getActivity(),
                                R.style.GenderTitleTextAppearance);
                        registrationFragment.subtitleText.setTextAppearance(registrationFragment.getActivity(),
                                R.style.GenderSubtitleTextAppearance);
                        registrationFragment.errorText.setVisibility(View.INVISIBLE);
                        registrationFragment.maleButton.setBackgroundResource(R.drawable.ic_gender_selection_background);
                        registrationFragment.femaleButton.setBackgroundResource(R.drawable.ic_gender_selection_background_2);
                        registrationFragment.maleButton.setContentDescription(registrationFragment.getString(R.string.chosen));
                        // An empty description removes any earlier chosen label from the button
                        // that is not selected.
                        registrationFragment.femaleButton.setContentDescription("");
                        break;
                    // The code that femaleBtn posts mirrors the case above, with the title and
                    // subtitle styles swapped. Both cases set the same button backgrounds.
                    case "\u05e0":
                        registrationFragment.femaleButton.setSelected(true);
                        registrationFragment.maleButton.setSelected(false);
                        registrationFragment.titleText.setTextAppearance(registrationFragment.getActivity(),
                                R.style.GenderSubtitleTextAppearance);
                        registrationFragment.subtitleText.setTextAppearance(registrationFragment.getActivity(),
                                R.style.GenderTitleTextAppearance);
                        registrationFragment.errorText.setVisibility(View.INVISIBLE);
                        registrationFragment.maleButton.setBackgroundResource(R.drawable.ic_gender_selection_background);
                        registrationFragment.femaleButton.setBackgroundResource(R.drawable.ic_gender_selection_background_2);
                        registrationFragment.femaleButton.setContentDescription(registrationFragment.getString(R.string.chosen));
                        registrationFragment.maleButton.setContentDescription("");
                        break;
                    // Shows the error text and announces it as the error-announcement string
                    // followed by that text. Both labels take the subtitle style, and both buttons
                    // get error backgrounds; selection is left as it was.
                    case "GENDER_ERROR":
                        registrationFragment.errorText.setVisibility(View.VISIBLE);
                        registrationFragment.errorText
                                .announceForAccessibility(registrationFragment.getString(R.string.error_announcement) + registrationFragment.errorText.getText());
                        registrationFragment.titleText.setTextAppearance(registrationFragment.getActivity(),
                                R.style.GenderSubtitleTextAppearance);
                        registrationFragment.subtitleText.setTextAppearance(registrationFragment.getActivity(),
                                R.style.GenderSubtitleTextAppearance);
                        registrationFragment.maleButton.setBackgroundResource(R.drawable.ic_gender_selection_background_3);
                        registrationFragment.femaleButton.setBackgroundResource(R.drawable.ic_gender_selection_background_4);
                        break;
                }
                return;
            }
            default: {

                final ZenteRiaFragment registrationFragment = this.fragment;
                // Posted so the scroll to the top runs after pending layout is done.
                registrationFragment.scrollView.post(() -> registrationFragment.scrollView.fullScroll(View.FOCUS_UP));
            }

        }

    }
}
