/*
 * Holds one AfApi instance in a public, reassignable field.
 */
package entity.holder;

import app.network.AfApi;

public final class EntityHolder {

    public AfApi entity;

    public EntityHolder(AfApi afApi) {
        entity = afApi;
    }

}
