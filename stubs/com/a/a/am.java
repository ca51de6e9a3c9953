/* Stand-in (com.a.a.*, see ag): am is a request body, holding OkHttp's RequestBody. */
package com.a.a;

import com.squareup.okhttp.RequestBody;

public final class am {
    final RequestBody body;

    am(RequestBody body) {
        this.body = body;
    }
}
