package sections;

import app.common2.ResourceHelper;
import app.requests.CalendarSection;
import app.requests.PrescriptionRequest;
import app.requests.Section;

import com.renletix.obnetec.R;
import javax.inject.Inject;

/**
 * Creates the empty section of a doctor-request topic, named as the topic menu names it
 * (VaccinationMenuBuilder). Types 1-3 carry a date range, 9 is the prescription request; the
 * medical institute types 10 and 11 have no menu title, so their name stays null.
 */
public final class SectionFactory {
    public final ResourceHelper resources;

    @Inject
    public SectionFactory(ResourceHelper resources) {
        this.resources = resources;
    }

    /**
     * Each call makes a new section with a new id. Any type other than 1-5, 7 and 9-11 throws
     * IllegalArgumentException.
     */
    public final Section createSection(int sectionType) {
        switch (sectionType) {
            case 1:
                return new CalendarSection(sectionType, resources.getString(R.string.vaccination_menu_builder_text_4));
            case 2:
                return new CalendarSection(sectionType, resources.getString(R.string.child_sickness_approval));
            case 3:
                return new CalendarSection(sectionType, resources.getString(R.string.vaccination_menu_builder_text_5));
            case 4:
                return new Section(sectionType, resources.getString(R.string.vaccination_menu_builder_text));
            case 5:
                return new Section(sectionType, resources.getString(R.string.vaccination_menu_builder_text_2));
            case 7:
                return new Section(sectionType, resources.getString(R.string.vaccination_menu_builder_text_3));
            case 9:
                return new PrescriptionRequest(resources.getString(R.string.vaccination_menu_builder_section_request));
            case 10:
            case 11:
                return new Section(sectionType, null);
            default:
                throw new IllegalArgumentException("Unknown section type " + sectionType);
        }
    }
}
