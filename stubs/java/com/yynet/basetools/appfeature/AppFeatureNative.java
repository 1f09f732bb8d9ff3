package com.yynet.basetools.appfeature;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's calculator base: a form of labelled number fields, a "计算" button and a result line.
 * Each calculator names its fields, their first values, and computes its result from the numbers typed.
 */
public abstract class AppFeatureNative extends Fragment {

    private final String[] labels;
    private final String[] values;

    protected AppFeatureNative(String[] labels, String[] values) {
        this.labels = labels;
        this.values = values;
    }

    /** The result for the numbers typed, in the order of the labels. */
    protected abstract String compute(double[] numbers);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(32, 16, 32, 16);
        final EditText[] fields = new EditText[labels.length];
        for (int i = 0; i < labels.length; i++) {
            TextView label = new TextView(context);
            label.setText(labels[i]);
            form.addView(label);
            fields[i] = new EditText(context);
            fields[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            fields[i].setText(values[i]);
            form.addView(fields[i]);
        }
        Button button = new Button(context);
        button.setText("计算");
        form.addView(button);
        final TextView result = new TextView(context);
        form.addView(result);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double[] numbers = new double[fields.length];
                try {
                    for (int i = 0; i < fields.length; i++) {
                        numbers[i] = Double.parseDouble(fields[i].getText().toString());
                    }
                    result.setText(compute(numbers));
                } catch (NumberFormatException e) {
                    result.setText("请输入数字");
                }
            }
        });
        return form;
    }
}
