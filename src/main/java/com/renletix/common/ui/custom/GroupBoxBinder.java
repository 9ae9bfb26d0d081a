/*
 * Binds a group-box control state as a container whose Android view is a new RadioGroup, leaving
 * the binding itself to ContainerBinder.
 */
package com.renletix.common.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.widget.RadioGroup;

import com.renletix.common.state.ControlState;
import com.renletix.common.ui.ContainerBinder;

public class GroupBoxBinder extends ContainerBinder {
    public GroupBoxBinder(Handler uithread, Context context,  ControlState metadata) {
        super(uithread, new RadioGroup(context), metadata);
    }
}
