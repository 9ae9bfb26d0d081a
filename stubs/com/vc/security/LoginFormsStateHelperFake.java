// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the no-op login-forms state helper (always idle).
package com.vc.security;

import com.vc.interfaces.ILoginFormsStateHelper;
import com.vc.model.LoginFormsStateHelper;

public class LoginFormsStateHelperFake implements ILoginFormsStateHelper {
    private static final LoginFormsStateHelperFake INSTANCE = new LoginFormsStateHelperFake();

    public static LoginFormsStateHelperFake getInstance() {
        return INSTANCE;
    }

    @Override
    public void setSelectServer(boolean select) {
    }

    @Override
    public void resetFormStates() {
    }

    @Override
    public LoginFormsStateHelper.LogginFormsStates getState() {
        return LoginFormsStateHelper.LogginFormsStates.IDLE;
    }
}
