/*
 * Declares one integer constant, app_name, and nothing else.
 */
package com.obnetec.logger;

public final class R$string {
    public static final int app_name = 2132017358;
}
