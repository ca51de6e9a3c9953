/* Stand-in (com.a.a.*, see ag): aj is a request, holding OkHttp's Request. */
package com.a.a;

import com.squareup.okhttp.Request;

public final class aj {
    final Request request;

    aj(Request request) {
        this.request = request;
    }
}
