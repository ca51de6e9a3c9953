/* QQ open SDK stand-in (not served): the listener a share reports its outcome to. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
