/*
 * Declares two constant integer resource IDs that other code refers to by name.
 */
package androidx.activity;

public final class R$id {
    public static final int report_drawn = 2131363155;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364068;
}
