/*
 * Declares a source that loads the navigation requirements for an integer item id as a Single.
 */
package app.provider;

import navigation.NavigationRequirements;

import io.reactivex.Single;

public interface ItemSource {
    Single<NavigationRequirements> fetchItem(int itemId);
}
