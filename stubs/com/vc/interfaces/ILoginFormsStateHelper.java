// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the login-forms state helper's contract.
package com.vc.interfaces;

import com.vc.model.LoginFormsStateHelper;

public interface ILoginFormsStateHelper {
    void setSelectServer(boolean select);

    void resetFormStates();

    LoginFormsStateHelper.LogginFormsStates getState();
}
