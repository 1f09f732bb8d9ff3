/*
 * One fragment class serves two screens, chosen by an integer type. Type 0 fills a list with seven
 * fixed news items that open ContentActivity. Type 1 hides the list and shows four calculator
 * entries, and each entry opens CalActivity with its own type string. The type travels in the
 * fragment arguments so onCreateView can recover it, and the root view is built once and then
 * reused. NewsListAdapter supplies the rows through the inflater that the fragment stores.
 */
package com.android.shanshanshan159.app.SecondFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.shanshanshan159.R;
import com.android.shanshanshan159.app.Calculator.CalActivity;
import com.android.shanshanshan159.app.NewsActivity.ContentActivity;
import com.android.shanshanshan159.myApplication;

@SuppressLint("ValidFragment")
public class FunctionReuseFragment extends Fragment {
    /**
     * Inflated on the first onCreateView and kept, so later calls return the same view without
     * adding the header or listeners again.
     */
    private View rootView;
    /**
     * Set in onCreateView before initViews runs; initViews and NewsListAdapter.getView both
     * inflate through it.
     */
    private LayoutInflater layoutInflater;
    private ListView listView;
    private NewsListAdapter adapter;
    private View zgnView;

    /**
     * 0 selects the news list and 1 the calculator panel; any other value wires nothing up and
     * sets no adapter.
     */
    private int type;
    private View calFunctionView;
    private View loanCalView;
    private View businessCalView;
    private View gjjCalView;
    private View carCalView;

    /**
     * The type is kept in the arguments too, so an instance that the system recreates with this
     * constructor shows the same screen.
     */
    public FunctionReuseFragment() {
    }

    /**
     * onCreateView reads "type" back from the arguments and overwrites the field, so the Bundle
     * decides which screen is shown.
     */
    public FunctionReuseFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    private void initViews() {
        myApplication.setBaseActivity(getActivity());
        listView = (ListView) rootView.findViewById(R.id.function_list);
        zgnView = rootView.findViewById(R.id.zgn1);
        calFunctionView = rootView.findViewById(R.id.cal_function);
        loanCalView = rootView.findViewById(R.id.loan_cal);
        gjjCalView = rootView.findViewById(R.id.gjj_cal);
        businessCalView = rootView.findViewById(R.id.business_cal);
        carCalView = rootView.findViewById(R.id.car_cal);
        // Inflated without a parent, so the root layout attributes of img_list are not applied and
        // the ListView gives the header default parameters.
        View view = layoutInflater.inflate(R.layout.img_list, null);

        // The header is added for every type and takes list position 0, so the adapter rows sit at
        // positions 1 to 7 in click callbacks.
        listView.addHeaderView(view);
        switch (type) {
            case 0:
                adapter = new NewsListAdapter();
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(getActivity(), ContentActivity.class);
                        // i counts the header, so tapping the first news row sends "1" and the
                        // last sends "7". The position is sent as a string, not an int.
                        intent.putExtra("position", i + "");
                        startActivity(intent);

                    }
                });

                break;
            case 1:
                calFunctionView.setVisibility(View.VISIBLE);
                // INVISIBLE hides the list but keeps its space in the layout, unlike GONE.
                listView.setVisibility(View.INVISIBLE);
                zgnView.setVisibility(View.VISIBLE);
                loanCalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), CalActivity.class);
                        // The four entries differ only in the string they pass under "type": "0"
                        // for loan_cal, "1" for gjj_cal, "2" for business_cal and "3" for car_cal.
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                });
                gjjCalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), CalActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                });
                businessCalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), CalActivity.class);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                });
                carCalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), CalActivity.class);
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // Without arguments the field keeps its current value, which is 0 for an instance made
        // with the empty constructor.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The header and the listeners are set up only once per fragment instance, even when the
        // view is requested again after it was destroyed.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_function_reuse, null);
            initViews();

        }
        return rootView;
    }

    /**
     * Serves the seven hard-coded news rows. getItem and getItemId return placeholders, so callers
     * go by position alone, as the click listener does.
     */
    class NewsListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 7;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row when the list hands one in. Each case from 0 to 6 overwrites
            // the image, title and subtitle, so no old content from a reused row is left.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_list_home, null);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.list_img);
            TextView titleView = (TextView) view.findViewById(R.id.content_title);
            TextView subtitleView = (TextView) view.findViewById(R.id.content_subtitle);
            // i here is the adapter position from 0 to 6, one less than the list position the
            // click listener receives for the same row.
            switch (i) {
                case 0:
                    imageView.setImageResource(R.mipmap.pic_p1);

                    titleView.setText("沈阳大学生用\"校园贷\"买苹果手机 欠下40余万元");
                    subtitleView.setText("来源：沈阳晚报  | 2017-11-17 18:19:40");
                    break;
                case 1:
                    imageView.setImageResource(R.mipmap.pic_p2);
                    titleView.setText("消息称近期银行重启房地产压力测试 或收紧房企贷款 ");
                    subtitleView.setText("来源：上海证券报  | 2017-11-16 17:52:19\n");
                    break;
                case 2:
                    imageView.setImageResource(R.mipmap.pic_p3);
                    titleView.setText("监管摸底排查“现金贷”进行时 部分平台正按要求进行整改");
                    subtitleView.setText("来源：21世纪经济报道  | 2017-11-02 16:57:54");
                    break;
                case 3:
                    imageView.setImageResource(R.mipmap.pic_p4);
                    titleView.setText("别让“消费贷”搅浑“信用租房”市场");
                    subtitleView.setText("来源：新京报  | 2017-11-02 17:01:14");
                    break;
                case 4:
                    imageView.setImageResource(R.mipmap.pic_p5);
                    titleView.setText("信用记录不良 申请公积金贷款可能被拒");
                    subtitleView.setText("来源：北方网  | 2017-10-24 17:21:41");
                    break;
                case 5:
                    imageView.setImageResource(R.mipmap.pic_p6);
                    titleView.setText("北京共有产权住房公积金贷款首付二成，取得产证5年后可转让");
                    subtitleView.setText("来源：澎湃新闻  | 2017-09-28 16:02:38");
                    break;
                case 6:
                    imageView.setImageResource(R.mipmap.pic_p7);
                    titleView.setText("业务资质渐受肯定 金融业务严监管下小贷价值回归 ？");
                    subtitleView.setText("来源：21世纪经济报道(广州)  | 2017-09- 20 15:00:35");
                    break;
            }

            return view;
        }
    }
}
