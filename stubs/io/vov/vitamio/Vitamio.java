/* Vitamio player stand-in (not served; a renderer): the player's native libraries need no
 * unpacking here, so the player is always ready. */
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
    public static boolean isInitialized(Context context) {
        return true;
    }
}
