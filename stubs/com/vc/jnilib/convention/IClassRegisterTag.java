// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a callback class registered with the native engine under a tag.
package com.vc.jnilib.convention;

public interface IClassRegisterTag {
    String getTag();
}
