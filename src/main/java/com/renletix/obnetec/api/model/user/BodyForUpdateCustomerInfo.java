/*
 * Holds a status number and a membership flag, both of which can be changed after construction
 * through setters. The fields carry no serialization annotations, so a serializer that maps by
 * field name emits status and is_obnetec_member exactly as spelled.
 */
package com.renletix.obnetec.api.model.user;

public class BodyForUpdateCustomerInfo {
    private int status;
    private boolean is_obnetec_member;

    public BodyForUpdateCustomerInfo(int status, boolean is_obnetec_member) {
        this.status = status;
        this.is_obnetec_member = is_obnetec_member;
    }

    public int getStatus() {
        return status;
    }

    public boolean isIs_obnetec_member() {
        return is_obnetec_member;
    }

    public void setIs_obnetec_member(boolean is_obnetec_member) {
        this.is_obnetec_member = is_obnetec_member;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
