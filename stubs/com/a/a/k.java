/* Stand-in (com.a.a.*, see ag): k is the callback of a call (OkHttp's Callback). */
package com.a.a;

import java.io.IOException;

public interface k {
    void onFailure(aj request, IOException e);

    void onResponse(ao response) throws IOException;
}
