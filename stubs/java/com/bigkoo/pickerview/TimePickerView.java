/* Stand-in for Android-PickerView 3.x (picker dialogs; see README). */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with a number picker and its label for each field that setType shows (year, month,
 * day), handing the chosen date to the listener.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private String cancelText = "取消";
        private String submitText = "确定";
        private String title;
        private boolean cancelable = true;
        private Calendar start;
        private Calendar end;
        private Calendar date = Calendar.getInstance();
        private String[] labels = {"", "", ""};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The flag is ignored here, unlike the library, where it turns the looping of the wheels
         * on or off.
         */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            start = Calendar.getInstance();
            start.set(startYear, Calendar.JANUARY, 1);
            end = Calendar.getInstance();
            end.set(endYear, Calendar.DECEMBER, 31);
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Only the year, month and day labels are kept, because this stub never shows hour, minute
         * or second fields, even when setType asks for them.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    private static NumberPicker picker(LinearLayout parent, boolean shown, int min, int max, int value, String label) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView text = new TextView(parent.getContext());
        text.setText(label);
        text.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(text);
        return picker;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(builder.context);
        int startYear = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
        int endYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        final NumberPicker year = picker(layout, builder.type[0], startYear, endYear, builder.date.get(Calendar.YEAR), builder.labels[0]);
        final NumberPicker month = picker(layout, builder.type[1], 1, 12, builder.date.get(Calendar.MONTH) + 1, builder.labels[1]);
        final NumberPicker day = picker(layout, builder.type[2], 1, 31, builder.date.get(Calendar.DAY_OF_MONTH), builder.labels[2]);
        AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(layout)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        year.clearFocus();
                        month.clearFocus();
                        day.clearFocus();
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(year.getValue(), month.getValue() - 1, 1);
                        // The day picker always offers 1 to 31, unlike the library, whose day
                        // wheel follows the chosen month. Here an overlong day is clamped on
                        // submit, so 31 with April gives April 30.
                        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        if (builder.end != null && chosen.after(builder.end)) {
                            chosen = (Calendar) builder.end.clone();
                        }
                        if (builder.start != null && chosen.before(builder.start)) {
                            chosen = (Calendar) builder.start.clone();
                        }
                        builder.listener.onTimeSelect(chosen.getTime(), null);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        dialog.show();
    }
}
