/* Stand-in (com.a.a.*, see ag): h is a call, handing on to OkHttp's Call. */
package com.a.a;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class h {
    private final Call call;

    h(Call call) {
        this.call = call;
    }

    /** Sends the request in the background and hands the outcome to the callback. */
    public void a(final k callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.onFailure(new aj(request), e);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                callback.onResponse(new ao(response));
            }
        });
    }
}
