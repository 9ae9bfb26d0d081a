package app.provider;

import navigation.NavigationRequirements;

import app.rx2.q_2;

/**
 * Fetches navigation requirements for a single item, keyed by id.
 */
public interface ItemSource {
    q_2<NavigationRequirements> fetchItem(int itemId);
}
