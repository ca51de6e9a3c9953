/* Weex SDK stand-in (not served): the edit text of <input>; tells a listener when text is pasted. */
package com.taobao.weex.ui.view;

import android.content.Context;
import android.widget.EditText;

public class WXEditText extends EditText {
    private onTextMenuClick mOnTextMenuClick;

    public WXEditText(Context context) {
        super(context);
    }

    public void setOnTextMenuClick(onTextMenuClick listener) {
        mOnTextMenuClick = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste && mOnTextMenuClick != null) {
            mOnTextMenuClick.onPaste();
        }
        return consumed;
    }

    public interface onTextMenuClick {
        void onPaste();
    }
}
