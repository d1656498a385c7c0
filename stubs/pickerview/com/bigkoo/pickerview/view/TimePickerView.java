// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): a time picker shown as the platform's date dialog.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * {@link #show()} opens a DatePickerDialog at the builder's date, limited to its range; the
 * submit button reports the picked date to the listener. The day is 1 when the type leaves it
 * out, and the time of day is 0 (the dialog picks no time).
 */
public class TimePickerView {
    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.context, null, initial.get(Calendar.YEAR),
                initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        if (options.startDate != null) {
            picker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            picker.setMaxDate(options.endDate.getTimeInMillis());
        }
        if (options.titleText != null) {
            dialog.setTitle(options.titleText);
        }
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        String submit = options.submitText != null ? options.submitText : options.context.getString(android.R.string.ok);
        String cancel = options.cancelText != null ? options.cancelText : options.context.getString(android.R.string.cancel);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, submit, (d, which) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            boolean[] type = options.type;
            int day = type.length > 2 && type[2] ? picker.getDayOfMonth() : 1;
            picked.set(picker.getYear(), picker.getMonth(), day);
            if (options.listener != null) {
                options.listener.onTimeSelect(picked.getTime(), picker);
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancel, (d, which) -> d.cancel());
        dialog.show();
    }
}
