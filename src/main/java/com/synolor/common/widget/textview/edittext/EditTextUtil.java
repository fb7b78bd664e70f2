/*
 * Static helpers that each put one character filter on an EditText at index 0, ahead of any extra
 * filters passed in. Every call replaces the field's whole filter list. A filter that returns null
 * keeps the inserted text, and one that returns an empty string drops the whole inserted chunk, so
 * a paste with one bad character inserts nothing.
 */
package com.synolor.common.widget.textview.edittext;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.synolor.framework.util.CheckUtil;

public class EditTextUtil {
    /**
     * 不能输入空格
     */
    public static void disableBlank(EditText et,InputFilter... filters) {
        InputFilter inputFilter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects the whole insertion if any character is a space; for example, pasting "a
                // b" inserts nothing.
                for (int i = start; i < end; i++) {
                    if (source.charAt(i) == ' ') {
                        return "";
                    }
                }
                return null;
            }
        };
        // One slot larger than the extras, so the custom filter runs first and the extras keep
        // their order after it.
        InputFilter[] inputFilters=new InputFilter[filters.length+1];
        inputFilters[0]=inputFilter;
        for (int i=0;i<filters.length;i++){
            inputFilters[i+1]=filters[i];
        }
        et.setFilters(inputFilters);
    }
    /**
     * 添加字符合法限制
     */
    public static void setVaildNameInput(EditText et,InputFilter... filters) {
        InputFilter mInputFilter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence sequence=source.subSequence(start,end);
                // Allows only ASCII letters and CJK unified ideographs. A deletion passes an empty
                // chunk, which fails the + pattern, but returning an empty string for it still
                // lets the deletion happen.
                if (sequence.toString().matches("[a-zA-Z\\u4e00-\\u9fa5]+")) {
                    return null;
                } else {
                    return "";
                }
            }
        };
        InputFilter[] inputFilters=new InputFilter[filters.length+1];
        inputFilters[0]=mInputFilter;
        for (int i=0;i<filters.length;i++){
            inputFilters[i+1]=filters[i];
        }
        et.setFilters(inputFilters);
    }

    /**
     * 限制输入只能数字
     */
    public static void xianzhiNum(EditText et,InputFilter... filters) {
        InputFilter mInputFilter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i=start;i<end;i++){
                    // Digits and spaces pass, and any other character rejects the chunk; for
                    // example, "12a" inserts nothing while "1 2" is kept.
                    if (!(source.charAt(i)>='0'&&source.charAt(i)<='9')&&source.charAt(i)!=' '){
                        return "";
                    }
                }
                return null;
            }
        };
        InputFilter[] inputFilters=new InputFilter[filters.length+1];
        inputFilters[0]=mInputFilter;
        for (int i=0;i<filters.length;i++){
            inputFilters[i+1]=filters[i];
        }
        et.setFilters(inputFilters);
    }

    /**
     * 限制密码输入只能字母和数字
     */
    public static void xianzhiPassword(EditText et,InputFilter... filters) {
        InputFilter mInputFilter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A null source is left as it is.
                if (source == null) return null;
                CharSequence sequence=source.subSequence(start,end);
                if (CheckUtil.isLetterOrNum(sequence.toString())) {
                    return null;
                } else {
                    return "";
                }
            }
        };
        InputFilter[] inputFilters=new InputFilter[filters.length+1];
        inputFilters[0]=mInputFilter;
        for (int i=0;i<filters.length;i++){
            inputFilters[i+1]=filters[i];
        }
        et.setFilters(inputFilters);
    }


}
