/*
 * Shows a single picture screen titled 贷款攻略: the "position" extra from the launching intent picks
 * the image, and the back control closes the activity.
 */
package com.android.shanshanshan159.app.SecondActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.shanshanshan159.R;

public class PlanActivity extends AppCompatActivity {

    private ImageView picView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        String position = getIntent().getStringExtra("position");

        picView = (ImageView)findViewById(R.id.mypic);
        // The extra must be a decimal string such as "1", because parseInt throws on null or
        // non-numeric text. Any number other than 1 leaves the image view as the layout defines
        // it.
        switch (Integer.parseInt(position)) {
            case 1:
                picView.setImageResource(R.mipmap.pic_myhb);
                break;
            default:
                break;
        }

        findViewById(R.id.back_ziliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlanActivity.this.finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.activity_tv_titile);
        textView.setText("贷款攻略");


    }
}
