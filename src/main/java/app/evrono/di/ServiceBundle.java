/*
 * Groups one API client with the cost and order response validators so they can be injected as one
 * object; all three fields are public and mutable.
 */
package app.evrono.di;

import app.api.belnodor.BelnoDorApi;
import app.belnodor.CostBelnoDorValidator;
import app.belnodor.OrderBelnoDorResponseValidator;

public final class ServiceBundle {
    public BelnoDorApi primary;
    public CostBelnoDorValidator secondary;
    public OrderBelnoDorResponseValidator tertiary;

    public ServiceBundle(BelnoDorApi belnoDorApi, CostBelnoDorValidator costBelnoDorValidator, OrderBelnoDorResponseValidator orderBelnoDorResponseValidator) {
        this.primary = belnoDorApi;
        this.secondary = costBelnoDorValidator;
        this.tertiary = orderBelnoDorResponseValidator;
    }
}
