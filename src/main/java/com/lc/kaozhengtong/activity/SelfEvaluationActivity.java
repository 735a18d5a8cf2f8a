/*
 * Lets the user edit a work description and shows how many of 350 characters remain. It returns
 * the trimmed text to the caller as the "work_describe" extra. onCreate binds the views, fills in
 * any text passed in under that same key, and attaches a watcher that recomputes the counter. The
 * title-bar save action calls save, which finishes the screen only when the text is not blank.
 */
package com.lc.kaozhengtong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lc.kaozhengtong.R;
import com.lc.kaozhengtong.base.BaseActivity;
import com.fenrilio.helper.util.UtilToast;

public class SelfEvaluationActivity extends BaseActivity {


    TextView inputableTv;

    EditText selfEvaluationEt;

    private Intent intent;

    private String work_describe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_evaluation);
        ButterKnife.bind(this);

        setBack();
        setTitleName("工作描述");
        setTitleRightTv("保存", getResources().getColor(R.color.mine_order_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        intent = getIntent();
        if (intent != null) {
            work_describe = intent.getStringExtra("work_describe");
        }

        // For null or empty input the counter keeps its layout text. For example, a 20-character
        // description sets it to 330.
        if (!TextUtils.isEmpty(work_describe)) {
            selfEvaluationEt.setText(work_describe);
            inputableTv.setText(String.valueOf(350 - work_describe.length()));
        }

        selfEvaluationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts untrimmed characters, so leading and trailing spaces lower the counter
                // even though save trims them away.
                inputableTv.setText(String.valueOf(350 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void save() {
        // Whitespace-only text counts as empty. A toast asks for details, and the screen stays
        // open with no result set.
        if (TextUtils.isEmpty(selfEvaluationEt.getText().toString().trim())) {
            UtilToast.show("请详细描述你的职责范围、工作任务以及取得的成绩等");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("work_describe", selfEvaluationEt.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
