/*
 * Builds the toggle checker through its factory, with the composite and remote providers, after
 * giving the remote configuration a default for one toggle's key. The test then checks that toggle
 * and two toggles that have no remote value.
 */
package app.featuretoggles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bridador.FeatureTogglesFactory;
import app.bridador.FeatureTogglesModule;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.Test;

/** A toggle takes the remote configuration's value where it holds the toggle's key, else the toggle's default. */
public class CompositeFeatureTogglesTest {

    @Test
    public void remoteValueOverridesTheDefaultAndAToggleWithoutOneKeepsItsDefault() {
        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        // Only SWITCH_IT's key gets a remote value, false; OFFICE_SERVICES and VITALITY are then
        // expected to answer with their own defaults.
        remote.setDefaultsAsync(Collections.singletonMap(FeatureToggle.SWITCH_IT.remoteKey, false));
        try {
            FeatureToggleChecker toggles = (FeatureToggleChecker) new FeatureTogglesFactory(new FeatureTogglesModule(),
                    CompositeFeatureTogglesProvider.FACTORY, RemoteFeatureTogglesProvider.FACTORY).get();
            assertFalse(toggles.isEnabled(FeatureToggle.SWITCH_IT));
            assertTrue(toggles.isEnabled(FeatureToggle.OFFICE_SERVICES));
            assertFalse(toggles.isEnabled(FeatureToggle.VITALITY));
        } finally {
            // FirebaseRemoteConfig.getInstance returns a shared instance, so the defaults are
            // emptied again in finally to keep this value out of other tests.
            remote.setDefaultsAsync(Collections.emptyMap());
        }
    }
}
