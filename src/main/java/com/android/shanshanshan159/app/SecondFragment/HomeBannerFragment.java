/*
 * Shows one page of the home banner, picking its image from a fixed two-entry array by the
 * position in the fragment arguments. Tapping the image opens PlanActivity and passes the same
 * position as a string, which PlanActivity parses to choose its picture. The position goes into
 * the arguments so that a fragment the system recreates with the no-argument constructor shows the
 * same banner.
 */
package com.android.shanshanshan159.app.SecondFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.shanshanshan159.R;
import com.android.shanshanshan159.app.SecondActivity.PlanActivity;

@SuppressLint("ValidFragment")
public class HomeBannerFragment extends Fragment {
    /**
     * Valid positions are only 0 and 1; any other position throws ArrayIndexOutOfBoundsException
     * in onCreateView.
     */
    private int[] bannerImages = {R.mipmap.banner
            ,R.mipmap.banner3};
    /**
     * Kept in the arguments too, so an instance that the system recreates with the no-argument
     * constructor shows the same banner.
     */
    private int position;

    public HomeBannerFragment(){

    }

    public HomeBannerFragment(int position){
        this.position = position;
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        setArguments(arguments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On system recreation the field starts at 0, so reading the arguments here keeps the
        // banner the creator chose.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
        View view = inflater.inflate(R.layout.fragment_home_banner, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.home_fragment_banner_iv);
        imageView.setImageResource(bannerImages[position]);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlanActivity.class);
                // Sent as a string because PlanActivity reads it with getStringExtra and parses
                // it; position 1 makes it show pic_myhb.
                intent.putExtra("position",position+"");
                startActivity(intent);
            }
        });
        return view;
    }

}
