/*
 * Shows one of four calculator screens, chosen by the "type" extra of the launching intent.
 * onCreate sets the layout and wires the back button first. It then calls loadCalculator, which
 * looks up the title view and the fragment container in that layout. loadCalculator picks a
 * fragment and a title from the type and adds the fragment to the container.
 */
package com.android.shanshanshan159.app.Calculator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.shanshanshan159.BaseActivity;
import com.android.shanshanshan159.R;
import com.yynet.appfeature.feature.GjjLoanFragment;
import com.yynet.appfeature.feature.InsuranceCardFragment;
import com.yynet.appfeature.feature.LoanCountFragment;
import com.yynet.appfeature.feature.LoanShangyeFragment;
import com.yynet.basetools.appfeature.AppFeatureNative;

public class CalActivity extends BaseActivity{

	private TextView titleView;
	
	private void loadCalculator(){
		titleView = (TextView)findViewById(R.id.cal_cal);
		
	    AppFeatureNative fragment = null;

	    // The extra must hold a decimal string from "0" to "3". For example, "2" picks the
	    // commercial-loan fragment and the title for the commercial loan calculator.
	    String type = this.getIntent().getStringExtra("type");
	    switch (Integer.parseInt(type)) {
	    case 0:
	        fragment = new LoanCountFragment();
	        titleView.setText("贷款计算器");
	        break;
	    case 1:
	        fragment = new GjjLoanFragment();
	        titleView.setText("公积金计算器");
	        break;
	    case 2:
	        fragment = new LoanShangyeFragment();
	        titleView.setText("商业贷款计算器");
	        break;
	    case 3:
	        fragment = new InsuranceCardFragment();
	        titleView.setText("车险计算器");
	        break;
	    }

	    // The chosen fragment is added to the shared container view framelayout_activity_common,
	    // and the change takes effect when the transaction is committed.
	    getSupportFragmentManager().beginTransaction()
	            .add(R.id.framelayout_activity_common, fragment)
	            .commit();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cal);
		
		// Clicking cal_back finishes the activity, which closes this calculator screen.
		findViewById(R.id.cal_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		loadCalculator();
	}

}
