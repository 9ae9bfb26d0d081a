/*
 * Builds the ordered list of vaccination menu items from a partner code and an open-request flag,
 * and maps a section type back to the title its item shows. Both methods read titles through the
 * same ResourceHelper strings, so the title getName gives for a code matches the one in the built
 * menu. Each build call returns a new list, and the builder holds no state beyond the helper.
 */
package menu;

import app.common2.ResourceHelper;

import app.requests.Topic2;

import com.renletix.obnetec.R;
import java.util.ArrayList;

/**
 * Builder for vaccination menu items
 */
public final class VaccinationMenuBuilder {

    /**
     * Resource helper
     */
    public final ResourceHelper resources;

    /**
     * Create new vaccination menu builder
     * @param resources resource helper
     */
    public VaccinationMenuBuilder(final ResourceHelper resources) {
        // A null helper is stored as given and fails only when a title is first read.
        this.resources = resources;
    }

    /**
     * Build a menu by member's details
     * @param partnerCode partner code
     * @param hasOpenRequestWithPartner whether the items with codes 2 and 3 are added
     * @return menu items
     */
    public final ArrayList<Topic2> buildMenuItems(final int partnerCode, final boolean hasOpenRequestWithPartner) {
        // Items are appended in display order. Every path starts with code 9, and only items 1, 2
        // and 3 get the extra true argument.
        final ArrayList<Topic2> horizontalMenuList = new ArrayList<>();
        // Codes 11 and 12 each have their own list, and any other code takes this branch. Example:
        // code 5 with an open request gives 9, 1, 2, 3, 4, 7, and without one it gives 9, 1, 4, 7.
        if (partnerCode != 11) {
            if (partnerCode != 12) {
                horizontalMenuList.add(new Topic2(9, resources.getString(R.string.vaccination_menu_builder_section_request)));
                horizontalMenuList.add(new Topic2(1, resources.getString(R.string.vaccination_menu_builder_text_4), true));
                if (hasOpenRequestWithPartner) {
                    horizontalMenuList.add(new Topic2(2, resources.getString(R.string.child_sickness_approval), true));
                    horizontalMenuList.add(new Topic2(3, resources.getString(R.string.vaccination_menu_builder_text_5), true));
                }
                horizontalMenuList.add(new Topic2(4, resources.getString(R.string.vaccination_menu_builder_text)));
                horizontalMenuList.add(new Topic2(7, resources.getString(R.string.vaccination_menu_builder_text_3)));
            } else {
                // For code 12 the open-request flag is ignored, so the list is always 9, 5, 1, 7.
                // Item 5 appears only on this path.
                horizontalMenuList.add(new Topic2(9, resources.getString(R.string.vaccination_menu_builder_section_request)));
                horizontalMenuList.add(new Topic2(5, resources.getString(R.string.vaccination_menu_builder_text_2)));
                horizontalMenuList.add(new Topic2(1, resources.getString(R.string.vaccination_menu_builder_text_4), true));
                horizontalMenuList.add(new Topic2(7, resources.getString(R.string.vaccination_menu_builder_text_3)));
            }
        } else {
            // Code 11 never gets item 1, so with no open request the list is just 9, 4, 7.
            horizontalMenuList.add(new Topic2(9, resources.getString(R.string.vaccination_menu_builder_section_request)));
            if (hasOpenRequestWithPartner) {
                horizontalMenuList.add(new Topic2(2, resources.getString(R.string.child_sickness_approval), true));
                horizontalMenuList.add(new Topic2(3, resources.getString(R.string.vaccination_menu_builder_text_5), true));
            }
            horizontalMenuList.add(new Topic2(4, resources.getString(R.string.vaccination_menu_builder_text)));
            horizontalMenuList.add(new Topic2(7, resources.getString(R.string.vaccination_menu_builder_text_3)));
        }
        return horizontalMenuList;
    }

    /**
     * The title of a section type, as its menu item shows it. Types 10 and 11 are sent as type 4
     * (see RequestFromDoctorSummaryFragment.buildRequestBody) and take its title; a type without a
     * menu item has an empty title.
     */
    public final String getName(final int sectionType) {
        // Codes 0, 6, 8, 12 and any other unlisted value reach the default branch.
        switch (sectionType) {
            case 1: return resources.getString(R.string.vaccination_menu_builder_text_4);
            case 2: return resources.getString(R.string.child_sickness_approval);
            case 3: return resources.getString(R.string.vaccination_menu_builder_text_5);
            case 4:
            case 10:
            case 11: return resources.getString(R.string.vaccination_menu_builder_text);
            case 5: return resources.getString(R.string.vaccination_menu_builder_text_2);
            case 7: return resources.getString(R.string.vaccination_menu_builder_text_3);
            case 9: return resources.getString(R.string.vaccination_menu_builder_section_request);
            default: return "";
        }
    }
}
