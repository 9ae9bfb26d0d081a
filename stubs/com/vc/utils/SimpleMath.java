// Stand-in for the video-call engine SDK (com.vc, not served by any registry): small arithmetic helpers.
package com.vc.utils;

public class SimpleMath {
    public static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return Math.abs(a);
    }
}
