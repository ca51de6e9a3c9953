/*
 * Chat input box: a text field inside a FrameLayout that reports keyboard, input, height, focus,
 * blur and click events to JS. Values from the value prop, addEmojiValue and paste are merged into
 * the current text at the cursor. The whole text is then re-rendered with ":name:" tokens as
 * images and "@" mentions in the mention colour. Deletions, from setDeleteValue, a JSON value
 * whose face_text is "delete", or a backspace seen by the text watcher, remove a whole emoji or
 * mention that ends at the cursor. A JS callback handed to addEmojiValue or setDeleteValue is kept
 * in a field until the next merge or deletion, then invoked once with the resulting text and
 * cleared.
 */
package com.alibaba.weex.commons.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.alibaba.weex.commons.listener.SoftKeyBoardListener;
import com.alibaba.weex.commons.view.MyEdittext;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXThread;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.WXEditText;
import com.taobao.weex.utils.EmotionData;
import com.taobao.weex.utils.WXUtils;
import com.taobao.weex.utils.WXViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatEdittextView extends WXComponent<FrameLayout> {

  private MyEdittext editText;
  /**
   * Matches colon-wrapped names of lowercase letters, digits and underscores, such as ":smile_1:".
   */
  public static final String EmojiRep = ":[a-z_0-9]+:";
  public static final String aiteRep = "@(.*?)\\S+";
  /**
   * Parsed with Color.parseColor each time mention spans are built, so it must be a colour string
   * that method accepts.
   */
  public String aiteColor = "#0d81ff";
  /**
   * Pending JS callback; each path that uses it invokes it once and then sets it to null.
   */
  private JSCallback callback;
  private InputMethodManager mInputMethodManager;
  /**
   * Last text reported through the "input" event; onTextChanged compares against it so setting the
   * same text again fires nothing.
   */
  private String mBeforeText = "";
  /**
   * Cursor position to restore after text is inserted mid-string; -1 means put the cursor at the
   * end.
   */
  private int insertIndex = -1;

  public ChatEdittextView(WXSDKInstance instance, WXVContainer parent, int type,
      BasicComponentData basicComponentData) {
    super(instance, parent, type, basicComponentData);
  }

  public ChatEdittextView(WXSDKInstance instance, WXVContainer parent,
      BasicComponentData basicComponentData) {
    super(instance, parent, basicComponentData);
  }

  public ChatEdittextView(WXSDKInstance instance, WXVContainer parent, String type, boolean lazy,
      BasicComponentData basicComponentData) {
    super(instance, parent, type, lazy, basicComponentData);
  }

  public ChatEdittextView(WXSDKInstance instance, WXVContainer parent, boolean lazy,
      BasicComponentData basicComponentData) {
    super(instance, parent, lazy, basicComponentData);
  }

  @Override
  protected FrameLayout initComponentHostView(@NonNull Context context) {

    FrameLayout frameLayout = new FrameLayout(context);
    editText = new MyEdittext(context);
    editText.setTextSize(14);
    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      editText.setBackground(null);
    } else {
      editText.setBackgroundDrawable(null);
    }
    editText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
    editText.setPadding(0, 0, 0, 0);
    editText.setTextColor(Color.parseColor("#808DA5"));
    updateEdittextStyles();

    mInputMethodManager =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    SoftKeyBoardListener.setListener((Activity) getContext(),
        new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
          @Override
          public void keyBoardShow(int height) {
            Map<String, Object> stringObjectHashMap = new HashMap<>(1);
            stringObjectHashMap.put("isShow", true);
            // The keyboard height arrives in device pixels and is converted to Weex units before
            // it is sent.
            stringObjectHashMap.put("height", WXViewUtils.getWebPxByWidth(height));
            fireEvent("keyboard", stringObjectHashMap);
          }

          @Override
          public void keyBoardHide(int height) {
            Map<String, Object> stringObjectHashMap = new HashMap<>(1);
            stringObjectHashMap.put("isShow", false);
            stringObjectHashMap.put("height", 0);
            fireEvent("keyboard", stringObjectHashMap);
          }
        });

    editText.setOnTextMenuClick(new WXEditText.onTextMenuClick() {
      @Override
      public void onPaste() {
        // Pasted text goes through setValue, so it is inserted at the cursor and gets emoji and
        // mention spans. A clipboard without text pastes nothing.
        String clipboardText = getClipboardText();
        if (TextUtils.isEmpty(clipboardText)) {
          return;
        }
        setValue(clipboardText);
        editText.setSelection(editText.getText().length());
      }
    });

    editText.addTextChangedListener(new TextWatcher() {

      // Snapshot of the text and its length before each change; afterTextChanged uses them to find
      // which character a backspace removed.
      int mPreviousLength = 0;
      String tempText;
      char tempChar;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        tempText = s.toString();
        mPreviousLength = s.length();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mBeforeText.equals(s.toString())) {
          return;
        }
        mBeforeText = s.toString();
        fireEvent("input", s.toString());
        Map<String, Object> stringObjectHashMap = new HashMap<>(1);
        stringObjectHashMap.clear();
        // Only two heights are reported: 72 for a single line and 125 for anything longer.
        if (editText.getLineCount() <= 1) {
          stringObjectHashMap.put("height", 72);
        } else {
          stringObjectHashMap.put("height", 125);
        }
        fireEvent("inputHeight", stringObjectHashMap);
      }

      @Override
      public void afterTextChanged(Editable s) {
        //实现点删除emoji和@某人
        if (mPreviousLength > s.length()) {
          // After a one-character delete, the cursor sits where the removed character was, so the
          // snapshot at that index is the deleted character. Example: "hi @tom " with the space
          // removed leaves the cursor at 7, and tempText.charAt(7) is ' '.
          tempChar = tempText.charAt(editText.getSelectionStart());
          if (tempChar == ' ') {
            String insert = s.toString();
            // The removed space is put back into a copy so the indices line up with the mention.
            // In the example, "@tom" spans 3 to 7, the cursor 7 lies inside it, and "@tom" is
            // deleted from the live text, leaving "hi ".
            deleteAtSpan(getInsertText(insert, tempChar), editText.getSelectionStart());
          }

          if (tempChar == ':') {
            boolean flag = false;
            if (s.toString().length() != 0) {//表情输入法特殊处理
              // When the cursor is at the start or the character before it is another ':', the
              // removed colon is not treated as closing an emoji and nothing more is deleted.
              if (editText.getSelectionStart() - 1 == -1 || s.toString()
                  .charAt(editText.getSelectionStart() - 1) == ':') {
                flag = true;
              }
            }
            if (!flag) {
              // Example: "a:ok:" with the last ':' removed gives "a:ok" with the cursor at 4. The
              // copy "a:ok:" matches ":ok:" at 1 to 5, so characters 1 to 4 are deleted and "a"
              // remains.
              deleteEmojiSpan(getInsertText(s.toString(), tempChar), editText.getSelectionStart());
            }
          }
        }
      }
    });
    frameLayout.addView(editText);
    return frameLayout;
  }

  private void ShowKeyboard() {
    ((Activity) getContext()).getWindow().getDecorView().postDelayed(new Runnable() {
      @Override
      public void run() {
        InputMethodManager imm = (InputMethodManager) getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
          editText.requestFocus();
          imm.showSoftInput(editText, 0);
        }
      }
    }, 10000);
  }

  private void updateEdittextStyles() {
    if (getStyles().size() > 0) {
      if (getStyles().containsKey("color")) {
        editText.setTextColor(Color.parseColor("#808DA5"));
      }
    }
  }

  @WXComponentProp(name = "maxLineNum")
  public void setMaxLines(int maxLines) {
    // These prop setters do nothing until initComponentHostView has created the field.
    if (editText == null) {
      return;
    }
    editText.setMaxLines(maxLines);
  }

  @WXComponentProp(name = "textColor")
  public void setTextColor(String color) {
    if (editText == null || TextUtils.isEmpty(color)) {
      return;
    }
    editText.setTextColor(Color.parseColor(color));
  }

  @WXComponentProp(name = "singleline")
  public void setSingleline(boolean singleLine) {
    if (editText == null) {
      return;
    }
    editText.setSingleLine(singleLine);
  }

  @WXComponentProp(name = "placeholder")
  public void setPlaceholder(String placeholder) {
    if (editText == null) {
      return;
    }
    editText.setHint(placeholder);
  }

  @WXComponentProp(name = "keyboardShow")
  public void setKeyboardShow(Boolean keyboardShow) {
    if (editText == null) {
      return;
    }
    if (keyboardShow) {
      showSoftKeyboard();
    } else {
      hideSoftKeyboard();
    }
  }

  @WXComponentProp(name = "atTextColor")
  public void setAtColor(String atColor) {
    if (editText == null) {
      return;
    }
    // The new colour only affects spans built by later calls to getSpannableString; text already
    // shown keeps its colour.
    aiteColor = atColor;
  }

  @WXComponentProp(name = "placeholderColor")
  public void setPlaceholderColor(String placeholderColor) {
    if (editText == null || TextUtils.isEmpty(placeholderColor)) {
      return;
    }
    editText.setHintTextColor(Color.parseColor(placeholderColor));
  }

  @Override
  protected boolean setProperty(String key, Object param) {
    // "disabled" is handled here and never passed to the base class. Disabling removes focus and
    // long-press. Enabling restores them and attaches the only focus, blur and click listeners
    // this class sets, each reporting a timestamp.
    if (TextUtils.equals(key, "disabled")) {
      if (!(WXUtils.getBoolean(param, null) == null)) {
        Boolean disabled = WXUtils.getBoolean(param, null);
        if (disabled == null) {
          return true;
        }
        if (editText == null) {
          return true;
        }
        if (disabled) {
          editText.setFocusable(false);
          editText.setFocusableInTouchMode(false);
          editText.setLongClickable(false);
        } else { // api是否调用
          editText.setFocusableInTouchMode(true);
          editText.setFocusable(true);
          editText.setLongClickable(true);
          editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
              Map<String, Object> map = new HashMap<>();
              map.put("timeStamp", System.currentTimeMillis());
              if (hasFocus) {
                fireEvent("focus", map);
              } else {
                fireEvent("blur", map);
              }
            }
          });

          editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Map<String, Object> map = new HashMap<>();
              map.put("timeStamp", System.currentTimeMillis());
              fireEvent("click", map);
            }
          });
        }
      }
      return true;
    }
    return super.setProperty(key, param);
  }

  @WXComponentProp(name = "value")
  public void setValue(String value) {
    // Setting the text already shown is a no-op, which also leaves any pending callback waiting.
    if (editText == null || TextUtils
        .equals(editText.getText(), value)) {
      return;
    }
    // Clearing the text skips merging and the callback and puts the cursor at 0.
    if (TextUtils.equals("", value)) {
      editText.setText(value);
      editText.setSelection(0);
      return;
    }

    // Merges the value into the current text at the cursor. "ISDelete" means a deletion was
    // already applied directly to the text, so nothing is set.
    String insertText = getEmojiName(editText.getText().toString(), value);
    if (TextUtils.equals("ISDelete", insertText)) {
      return;
    }

    if (callback != null) {
      // The callback receives the merged plain text, before "{@"/"}" markers are rewritten and
      // before spans are applied.
      callback.invoke(insertText);
      callback = null;
    }
    if (TextUtils.isEmpty(insertText)) {
      // An empty merge result comes from getEmojiName's catch-all branch; for example, a null
      // value throws inside it and yields "", which is reported as empty input.
      fireEvent("input", "");
    }

    // The whole text is replaced and every emoji and mention span is rebuilt, not just the
    // inserted part.
    editText.setText(getSpannableString(insertText));
    if (insertIndex != -1) {
      editText.setSelection(insertIndex);
      insertIndex = -1;
    } else {
      // With a null value the merged text is empty, so the cursor goes to 0; otherwise it goes to
      // the end.
      editText.setSelection(value != null ? editText.getText().length() : 0);
    }
  }


  //使用正则表达式判断字符串中是否是@某人
  private boolean deleteAtSpan(String msg, int selectIndex) {
    // Only the live text is edited; msg is just searched, so its indices must match the field's
    // text. The first mention containing the index is cut from its start up to the index.
    Pattern pt = Pattern.compile(aiteRep);
    Matcher mc = pt.matcher(msg);
    while (mc.find()) {
      if (selectIndex >= mc.start() && selectIndex <= mc.end()) {
        editText.getText().delete(mc.start(), selectIndex);
        return true;
      }
    }
    return false;
  }

  //匹配表情问题
  private boolean deleteEmojiSpan(String msg, int selectIndex) {
    Pattern pt = Pattern.compile(EmojiRep);
    Matcher mc = pt.matcher(msg);
    boolean deleted = false;
    // Unlike deleteAtSpan, scanning continues after a deletion, so every match containing the
    // index is cut; the result is true if at least one was.
    while (mc.find()) {
      if (selectIndex >= mc.start() && selectIndex <= mc.end()) {
        editText.getText().delete(mc.start(), selectIndex);
        deleted = true;
      }
    }
    return deleted;
  }

  private String getEmojiName(String letter, String param) {
    try {
      // Values mentioning "face_text" or "delete" are parsed as JSON. A value that is not such
      // JSON is logged and inserted as plain text.
      if (param.contains("face_text") || param.contains("delete")) {
        JSONObject jsonObject = new JSONObject(param);
        // getString throws when the key is missing, for example {"delete":1}, so the raw value is
        // inserted by the JSONException branch.
        String faceText = jsonObject.getString("face_text");
        if (TextUtils.equals(faceText, "null")     //跳坑必备
            || TextUtils.isEmpty(faceText)) { // 输入法点的时候
          return getInsertText(letter, param);
        }
        if (TextUtils.equals(faceText, "delete")) {
          deleteContent(letter);
          return "ISDelete";
        }
        return getInsertText(letter, faceText);
      } else {
        return getInsertText(letter, param);
      }
    } catch (JSONException e) {
      Log.e("draleren", "Exception:" + e.getMessage());
      return getInsertText(letter, param);
    } catch (Exception e) {
      // Any other failure, such as a null value, makes the method return "".
      Log.e("draleren", "Exception:" + e.getMessage());
    }
    return "";
  }

  /**
   * 替换所需结果
   */
  @JSMethod(uiThread = true)
  public void setDeleteValue(String param, JSCallback callback) {
    this.callback = callback;
    // The merged text is discarded, so only the deletion branch changes the field. Any other value
    // leaves the callback pending until a later setValue or deletion.
    String sum = editText.getText().toString();
    getEmojiName(sum, param);
  }

  /**
   * 替换所需结果
   */
  @JSMethod(uiThread = true)
  public void addEmojiValue(String value, JSCallback callback) {
    this.callback = callback;
    // If the value is empty or equals the current text, setValue returns early and the callback
    // stays pending.
    setValue(value);
  }

  private String getInsertText(String letter, String param) {
    // With the cursor at the end the value is appended and insertIndex stays -1. Otherwise it is
    // inserted and the cursor is set just after it: "abcd" with the cursor at 2 and ":ok:" gives
    // "ab:ok:cd" and insertIndex 6.
    if (letter.length() == editText.getSelectionStart()) {
      return letter + param;
    } else {
      insertIndex = editText.getSelectionStart() + param.length();
      return new StringBuilder(letter)
          .insert(editText.getSelectionStart(), param)
          .toString();
    }
  }

  /**
   * Rebuilds the text as it was before a backspace; unlike the String overload it leaves
   * insertIndex alone.
   */
  private String getInsertText(String letter, char param) {
    return new StringBuilder(letter)
        .insert(editText.getSelectionStart(), param)
        .toString();
  }

  private void deleteContent(String letter) {

    if (editText.getSelectionStart() == 0) {//判断顶部
      return;
    }

    // The character just before the cursor decides whether a whole emoji or mention is removed.
    String deleteString = letter
        .substring(editText.getSelectionStart() - 1, editText.getSelectionStart());

    if (TextUtils.equals(deleteString, ":")) { //删除emoji
      // Example: "a:ok:" with the cursor at 5 matches ":ok:" at 1 to 5, so characters 1 to 5 are
      // deleted and "a" remains.
      if (deleteEmojiSpan(letter, editText.getSelectionStart())) {
        if (callback != null) {
          callback.invoke(editText.getText().toString());
          callback = null;
        }
        return;
      }
    }

    if (TextUtils.equals(deleteString, " ")) {//删除@某人
      // The index passed is one before the cursor, so the mention's range includes it: in "hi @tom
      // " with the cursor at 8, index 7 falls in "@tom" (3 to 7), and "@tom" is cut while the
      // trailing space is kept.
      if (deleteAtSpan(letter, editText.getSelectionStart() - 1)) {
        if (callback != null) {
          callback.invoke(editText.getText().toString());
          callback = null;
        }
        return;
      }
    }

    // Neither an emoji nor a mention ended here (a lone ':' or ' '), so a single character is
    // removed.
    editText.getText().delete(editText.getSelectionStart() - 1, editText.getSelectionStart());
    if (callback != null) {
      callback.invoke(editText.getText().toString());
      callback = null;
    }

  }

  public void fireEvent(String type, String value) {
    if (type == null) {
      return;
    }

    // The value is sent both as the event payload and as a "value" attrs change passed along with
    // the event.
    Map<String, Object> props = new HashMap<>(2);
    props.put("value", value);
    props.put("timeStamp", System.currentTimeMillis());
    Map<String, Object> domChanges = new HashMap<>();
    Map<String, Object> attrsChanges = new HashMap<>();
    attrsChanges.put("value", value);
    domChanges.put("attrs", attrsChanges);
    WXSDKManager.getInstance().fireEvent(getInstanceId(), getRef(), type, props, domChanges);
  }

  public SpannableString getSpannableString(String text) {

    // Each replacement keeps the same length, so "hi{@tom}" becomes "hi @tom " and a saved
    // insertIndex still points to the same place.
    String str = text.replace("{@", " @").replace("}", " ");
    SpannableString spannableString = new SpannableString(str);
    Pattern pt = Pattern.compile(EmojiRep);
    Matcher mc = pt.matcher(spannableString);
    while (mc.find()) {
      // If the drawable for a name cannot be loaded, setTextViewImg swallows the exception and the
      // token stays plain text.
      setTextViewImg(spannableString, EmotionData.getImgByName(mc.group()), mc.start(), mc.end());
    }

    return setStrAite(spannableString);
  }

  private SpannableString setStrAite(SpannableString spannableString) {

    Pattern pt = Pattern.compile(aiteRep);
    Matcher mc = pt.matcher(spannableString);
    while (mc.find()) {
      setTextViewColor(spannableString, Color.parseColor(aiteColor), mc.start(), mc.end());
    }
    return spannableString;
  }

  private void setTextViewColor(SpannableString spannableString, int color, int from, int end) {
    // A span object can sit at only one range, so each mention needs its own instance.
    ForegroundColorSpan span = new ForegroundColorSpan(color);//需要重复！
    // SPAN_EXCLUSIVE_INCLUSIVE lets text typed right after a mention take on its colour.
    spannableString.setSpan(span, from, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
  }

  private void setTextViewImg(SpannableString spannableString, int resId, int start, int end) {
    Drawable drawable;

    try {
      drawable = getContext().getResources().getDrawable(resId);
      if (drawable == null) {
        return;
      }
      int h = 50;
      int w = 50;

      // Emoji images are drawn at a fixed 50 by 50 pixels, whatever the text size.
      drawable.setBounds(0, 0, w, h);

      ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

      spannableString
          .setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    } catch (Exception e) {

    }
  }

  public boolean showSoftKeyboard() {
    View view = getHostView();
    if (view == null) {
      return false;
    }
    // Focus and the keyboard request run 100 ms later on the host view's queue; the method returns
    // true once this is queued, not once the keyboard is shown.
    getHostView().postDelayed(WXThread.secure(new Runnable() {
      @Override
      public void run() {
        editText.requestFocus();
        mInputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
    }), 100);
    return true;
  }

  public void hideSoftKeyboard() {
    if (getHostView() == null) {
      return;
    }
    getHostView().postDelayed(WXThread.secure(new Runnable() {
      @Override
      public void run() {
        // The window token comes from the host view, which holds the text field.
        mInputMethodManager
            .hideSoftInputFromWindow(getHostView().getWindowToken(), 0);
      }
    }), 16);
  }

  public String getClipboardText() {
    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = cm.getPrimaryClip();
    // An empty clipboard, or a first item with no text, yields "", so onPaste inserts nothing.
    if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
      return "";
    }
    return clip.getItemAt(0).getText().toString();
  }

}
