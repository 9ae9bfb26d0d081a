package app.casework;

import app.melvirel.ResultCallback;

import java.util.List;

public class BaseItem {

    public List<ServiceItem> items;
    public ResultCallback listener;

    /**
     * Takes a raw List, so element types are not checked when it is assigned to List<ServiceItem>.
     */
    public BaseItem(List items, ResultCallback listener) {
        this.items = items;
        this.listener = listener;
    }
}
