/*
 * Removes unwanted characters from an EditText as the user types. After every change, the whole
 * text is replaced by itself with each regex match removed and both ends trimmed. By default the
 * regex matches CJK ideographs and spaces. The watcher detaches itself around the replace, so its
 * own edit does not trigger it again.
 */
package com.lannedex.yibang.vendor.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class LimitInputTextWatcher implements TextWatcher {
    private EditText editText = null;
    // 默认去除中文和空格的正则
    private String defaultRegex = "[\u4E00-\u9FA5 ]";
    /**
     * 正则表达式规则字符串
     */
    private String regex;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
        this.regex = defaultRegex;
    }

    public LimitInputTextWatcher(EditText editText, String regex) {
        this.editText = editText;
        this.regex = regex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        String str=s.toString();
        String reg=removeMatches(regex,str);
		/*
		 * 不remove该监听的话，执行replace会递归调用afterTextChanged方法。
		 */
        editText.removeTextChangedListener(this);
        // trim() also drops leading and trailing whitespace the regex left behind; for example, a
        // custom regex \d turns " a1 " into "a".
        s.replace(0, s.length(), reg.trim());
        editText.addTextChangedListener(this);
    }

    /**
     * 正则表达式去除匹配项
     */
    private String removeMatches(String regex, String matches) {
        return matches.replaceAll(regex, "");
    }
}
