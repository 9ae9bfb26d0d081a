package app.adapter;

import androidx.databinding.ViewDataBinding;

import app.listing.ItemViewHolder;

/**
 * Builds the view holder for a row's binding from the row's layout id. Rows tell the binder which
 * kind they are before they return their layout id, and the list's lifecycle is passed on to it;
 * a binder that keeps no state leaves those hooks empty.
 */
public interface ItemBinder {

    ItemViewHolder createViewHolder(ViewDataBinding binding, int layoutType);

    default void onNoteItem() {}
    default void onCommentItem() {}
    default void onProviderItem() {}
    default void onDocumentItem() {}
    default void onMessageItem() {}
    default void bindServiceRequestItem() {}
    default void bindServiceRequestFormItem() {}
    default void linkType() {}
    default void prepare() {}
    default void bindLayout() {}

    default void onAttach() {}
    default void onDetach() {}
    default void onStart() {}
    default void onStop() {}
    default void onPause() {}
    default void onResume() {}
    default void onCreate() {}
    default void onDestroy() {}
    default void onRefresh() {}
    default void onReset() {}
    default void onClear() {}
    default void onShow() {}
    default void onHide() {}
    default void onEnable() {}
    default void onDisable() {}
    default void onExpand() {}
    default void onCollapse() {}
    default void onSelect() {}
    default void onDeselect() {}
}
