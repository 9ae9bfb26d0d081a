package app.common;

import app.juniper.ConnectionStrength;

import java.util.Map;

import navigation.NavigationRequirements;

public final class FragmentsKt {

    private FragmentsKt() {
    }

    /**
     * Puts under id the requirements built from the strength and the two flags, in the order the
     * NavigationRequirements constructor takes them.
     */
    public static void putRequirements(ConnectionStrength strength, boolean requiresFamilyPicker, boolean requiresChildren, Map<Integer, NavigationRequirements> requirements, int id) {
        requirements.put(id, new NavigationRequirements(strength, requiresFamilyPicker, requiresChildren));
    }
}
