/*
 * Fills one of two header areas of the doctor-request fragment, chosen by the int given to the
 * constructor. Type 0 takes a DoctorEntity and writes its title, subtitle and optional icon onto
 * the section header over a fixed background colour. Any other type takes CalendarData and writes
 * the start and end dates into the secondary title and subtitle, each with its own text colour and
 * content description.
 */
package app.doctorrequest.handlers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

import app.requests.CalendarData;
import doctor.DoctorEntity;
import androidx.core.content.ContextCompat;

public final class TitleObserver implements Observer {
    public final int type;
    public final RequestFromDoctorFragment fragment;

    public TitleObserver(RequestFromDoctorFragment fragment, int p) {
        this.type = p;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0:
                RequestFromDoctorFragment fragment = this.fragment;
                DoctorEntity doctorEntity = (DoctorEntity) o;

                fragment.sectionHeader.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.summary_header_color));
                fragment.sectionTitle.setText(doctorEntity.title);
                fragment.sectionSubtitle.setText(doctorEntity.subtitle);
                int i2 = doctorEntity.iconRes;
                // -1 means no icon; the view then keeps whatever image it showed before.
                if (i2 != -1) {
                    fragment.sectionIcon.setImageResource(i2);
                    break;
                }
                break;
            default:
                RequestFromDoctorFragment fragment2 = this.fragment;
                CalendarData calendarData = (CalendarData) o;

                String startDate = calendarData.startDate;
                int i = calendarData.startDateColor;
                fragment2.secondaryTitle.setText(startDate);
                // A negative colour id falls back to davy_grey, and the resolved id also goes to
                // updateContentDescription; e.g. startDateColor -1 gives davy_grey for both the
                // text and the description.
                if (i < 0) {
                    i = R.color.davy_grey;
                }
                fragment2.secondaryTitle.setTextColor(ContextCompat.getColor(fragment2.getActivity(), i));
                fragment2.updateContentDescription(fragment2.secondaryTitle, startDate, i);

                String endDate = calendarData.endDate;
                int i3 = calendarData.endDateColor;
                fragment2.secondarySubtitle.setText(endDate);
                if (i3 < 0) {
                    i3 = R.color.davy_grey;
                }
                fragment2.secondarySubtitle.setTextColor(ContextCompat.getColor(fragment2.getActivity(), i3));
                fragment2.updateContentDescription(fragment2.secondarySubtitle, endDate, i3);
                break;
        }
    }
}
