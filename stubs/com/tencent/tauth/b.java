/* QQ open SDK stand-in (not served): the share listener under the minified name the settings
 * share screen uses; it is the SDK's IUiListener. */
package com.tencent.tauth;

public interface b extends IUiListener {
}
