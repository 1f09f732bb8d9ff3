/*
 * "Mine" tab whose four entries either show fixed Toast messages or open AboutActivity; it keeps
 * no state beyond the cached root view and inflater.
 */
package com.android.shanshanshan159.app.AuditFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.shanshanshan159.R;
import com.android.shanshanshan159.app.SecondActivity.AboutActivity;

@SuppressLint("ValidFragment")
public class MineFragment extends Fragment {


    private LayoutInflater layoutInflater;
    private View rootView;

    private void bindClickListeners() {
        // The login, messages and update entries only show fixed toast text; about is the only
        // entry that opens a screen.
        rootView.findViewById(R.id.logman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "登录功能正在路上(￣▽￣)／", Toast.LENGTH_SHORT).show();
            }
        });
        rootView.findViewById(R.id.mine_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "无最近消息(Ｔ▽Ｔ)", Toast.LENGTH_SHORT).show();
            }
        });
        rootView.findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
        rootView.findViewById(R.id.gengxin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(),"已是最新版本",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;

        // The root view is inflated once and reused when the fragment's view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, null);
        }
        // Runs on every onCreateView, setting the same listeners again on the reused views, which
        // replaces the earlier ones.
        bindClickListeners();

        return rootView;
    }

}
