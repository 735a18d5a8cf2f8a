/*
 * Switches an EditText between masked and plain display, and installs a filter that strips spaces
 * from input.
 */
package com.lc.kaozhengtong.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditUtils {

    // 隐藏密码
    public static void setEditHide(EditText editText) {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the display switch.
        editText.setSelection(editText.getText().length());
    }

    // 显示密码
    public static void setEditDisplay(EditText editText) {
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    // 禁止输入空格
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // setFilters replaces any filters already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the input as typed; otherwise spaces are stripped, so
                // pasting "a b c" inserts "abc". Only the plain space character is removed.
                return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
            }
        }});
    }
}
