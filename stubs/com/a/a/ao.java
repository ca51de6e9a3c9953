/* Stand-in (com.a.a.*, see ag): ao is a response, holding OkHttp's Response. */
package com.a.a;

import com.squareup.okhttp.Response;

public final class ao {
    private final Response response;

    ao(Response response) {
        this.response = response;
    }

    /** The body. */
    public ap f() {
        return new ap(response.body());
    }
}
