// Stand-in for the video-call engine SDK (com.vc, not served by any registry): a peer's profile as the native engine returns it (nothing reads it here).
package com.vc.interfaces;

public interface ProfileHelperInterface {
}
