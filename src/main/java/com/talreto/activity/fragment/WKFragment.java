/*
 * Builds a screen with a list header, a ranking list, randomly placed mining bubbles in a frame, a
 * banner ad in the header and an interstitial ad after a one-key claim. The header holds entries
 * that open web pages or account screens, plus the rz button, which calls enterStar. initViews
 * inflates the header and wires its views. loadData, which pull-to-refresh also runs, redraws user
 * info, rebuilds the adapter, shows any cached ranking and refetches it, rebuilds the bubble
 * slots, fetches mining data and re-registers the broadcast receiver. initBubblePositions fills
 * bubblePositions and showBubbles consumes it, while bubble claims update bubbleCount and
 * totalCrystal. onDestroy releases the receiver and both ads.
 */
package com.talreto.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.state.UserSession;
import com.talreto.activity.common.MosFragment;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.me.JJAccountActivity;
import com.talreto.activity.me.LyAccountActivity;
import com.talreto.netBean.homebean.BannersBean;
import com.talreto.netBean.homebean.JLBean;
import com.talreto.netBean.homebean.WorldMinBean;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.ActivityWindowUtils;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.ScreenUtils;
import com.talreto.utils.StringUtils;
import com.talreto.utils.DateUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.viewpager.view.indicator.BannerIndicator;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class WKFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.container)
    LinearLayout container;


    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;


    /**
     * These header views are found in initViews from the inflated head layout rather than bound,
     * so they stay null until initViews runs, and loadData reads several of them.
     */
    TextView miji;
    TextView xiangmu;
    TextView jieli;
    TextView jiejing;
    TextView updateTime;
    TextView rz;
    TextView jieliNum;
    FrameLayout minFrame;
    TextView count;
    TextView yjhq;

    private JlAdapter adapter;
    private UserChangeReceiver userChangeReceiver;
    /**
     * Set from each mining response, then raised by the crystal of every bubble that is claimed
     * successfully.
     */
    private double totalCrystal;
    /**
     * Counts bubbles that are shown but not yet claimed successfully. showBubbles counts it up to
     * at most 11, and each successful claim counts it down.
     */
    private int bubbleCount;

    private InterstitialAD interstitialAD;
    private BannerView bannerView;
    /**
     * Set together with interstitialAD in getInterstitialAd, and records which id the cached ad
     * was made for.
     */
    private String interstitialPosId;


    public WKFragment() {
        super();
    }

    /**
     * Holds the ranking rows passed to each adapter made in loadData; it is changed in place with
     * clear and addAll.
     */
    ArrayList<JLBean> jlList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_me_lykj;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);

        // Inflated with no parent; the list becomes its parent through addHeaderView.
        View headView = layoutInflater.inflate(R.layout.wk_head, null, false);
        RelativeLayout relate = (RelativeLayout) headView.findViewById(R.id.relate);
        // loadBanner casts context to an Activity, so the fragment's context must be one here.
        loadBanner(context,relate);

        // The header is added here, before loadData gives the list an adapter, which ListView
        // requires on older platform versions.
        list.addHeaderView(headView);

        miji = (TextView) headView.findViewById(R.id.miji);
        miji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(context, "http://news.portal.example/miji", "界力秘籍");
            }
        });
        xiangmu = (TextView) headView.findViewById(R.id.xiangmu);
        xiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(context, "http://news.portal.example/xiangmu", "入驻项目方");
            }
        });
        jieli = (TextView) headView.findViewById(R.id.jieli);
        jieli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LyAccountActivity.start(context);
            }
        });
        jiejing = (TextView) headView.findViewById(R.id.jiejing);
        jiejing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JJAccountActivity.start(context);
            }
        });
        updateTime = (TextView) headView.findViewById(R.id.update_time);
        rz = (TextView) headView.findViewById(R.id.rz);
        rz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("入驻中...");
                // On success, the stored usercode is set to "20", one of the two codes
                // refreshUserInfo hides rz for, so the button stays hidden after later refreshes.
                NetworkApi.RequestApi.enterStar(context, new BaseRequestCallback(WKFragment.this) {
                    @Override
                    public void onSuccess(String response) {

                        dismissLoading();
                        ToastUtils.show(context, "入驻成功");
                        LoginRes loginRes = UserSession.getLoginRes(context);
                        loginRes.setUsercode("20");
                        UserSession.setLoginRes(context, loginRes);
                        rz.setVisibility(View.GONE);
                    }
                });
            }
        });
        jieliNum = (TextView) headView.findViewById(R.id.jieli_num);
        jieliNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LyAccountActivity.start(context);
            }
        });
        minFrame = (FrameLayout) headView.findViewById(R.id.min_fl);
        count = (TextView) headView.findViewById(R.id.count);
        yjhq = (TextView) headView.findViewById(R.id.yjhq);
        yjhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimCrystal();
            }
        });

    }

    /**
     * Returns the cached ad when it was made for the current interstitialPosId; otherwise it
     * records that id, destroys any older ad and makes a new one. The null test comes first, so
     * interstitialPosId, which is null until the first call, is only read once an ad exists.
     */
    private InterstitialAD getInterstitialAd() {
        if (interstitialAD != null && interstitialPosId.equals("YOUR_INTERSTITIAL_POS_ID")) {
            return interstitialAD;
        } else {
            interstitialPosId = "YOUR_INTERSTITIAL_POS_ID";
        }

        if (interstitialAD != null) {
            interstitialAD.closePopupWindow();
            interstitialAD.destroy();
            interstitialAD = null;
        }

        if (interstitialAD == null) {
            interstitialAD = new InterstitialAD(getActivity(), "YOUR_GDT_APP_ID",
                    interstitialPosId);
        }
        return interstitialAD;
    }

    /**
     * The listener shows the ad as soon as it is received, so loading it is enough to display it.
     */
    private void loadInterstitialAd() {
        AbstractInterstitialADListener interstitialADListener = new AbstractInterstitialADListener() {

            @Override
            public void onNoAD(AdError error) {
                Log.i("AD_DEMO",
                        String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                                error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                Log.i("AD_DEMO", "onADReceive");
                interstitialAD.show();
            }
        };
        // getInterstitialAd has to run before loadAD, because it is the call that makes
        // interstitialAD non-null.
        getInterstitialAd().setADListener(interstitialADListener);
        interstitialAD.loadAD();
        hideKeyboard(getActivity());
    }

    /**
     * Hides the soft keyboard only when some view in the activity has focus; with none focused it
     * does nothing.
     */
    public static final void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null)
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }


    /**
     * On success, this reloads mining data with isInit false, which updates the totals but draws
     * no bubbles. It then empties the bubble frame, and loads and shows an interstitial ad.
     */
    private void claimCrystal() {
        showLoading("一键获取中...");
        NetworkApi.RequestApi.onekeyReceiveWorldCrystal(context, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String response) {
                LogUtils.log(response);
                loadWorldMin(false);
                dismissLoading();
                loadInterstitialAd();
                if (minFrame != null) {
                    minFrame.removeAllViews();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userChangeReceiver != null) {
            userChangeReceiver.unregister(context, userChangeReceiver);
        }
        // The ads go with the fragment, so the banner stops refreshing.
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    class JlAdapter extends CommonAdapter<JLBean> {
        public JlAdapter(Context context, List<JLBean> list) {
            super(context, R.layout.jl_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, JLBean jlBean, int position) {
            bindItem(holder, jlBean, position);
        }

        /**
         * The first three rows get a drawable and empty text. From the fourth row on, each row
         * shows its rank, position plus one, on a transparent background, so position 3 shows "4".
         * The text is cleared first and every branch sets a background, so a recycled row keeps
         * nothing from its earlier position.
         */
        protected void bindItem(ViewHolder holder, JLBean jlBean, int position) {
            TextView itemBg = (TextView) holder.getView(R.id.item_bg);
            itemBg.setText("");
            if (position == 0) {
                itemBg.setBackgroundResource(R.drawable.jinbi);
            } else if (position == 1) {
                itemBg.setBackgroundResource(R.drawable.yb);
            } else if (position == 2) {
                itemBg.setBackgroundResource(R.drawable.tongbi);
            } else {
                itemBg.setText("" + (position + 1));
                itemBg.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            ImageLoader.load((ImageView) holder.getView(R.id.item_head), jlBean.getHeadImage(), R.drawable
                            .head_default,
                    R.drawable
                            .head_default, mContext);

            ((TextView) holder.getView(R.id.name)).setText(jlBean.getNickName());
            ((TextView) holder.getView(R.id.count)).setText(jlBean.getPower());
        }
    }

    /**
     * Stores the fetched user info as the session login and redraws the header from it, and also
     * stops the pull-to-refresh spinner.
     */
    private void loadUserInfo() {
        NetworkApi.RequestApi.getUserPublicInfo(context, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String response) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                LoginRes loginRes = JsonUtils.fromJson(response, LoginRes.class);
                UserSession.setLoginRes(context, loginRes);
                refreshUserInfo();
            }
        });
    }


    /**
     * The slots must be rebuilt before the first mining load, because showBubbles removes each
     * slot it uses.
     */
    private void refreshData() {
        initBubblePositions();
        loadWorldMin(true);
    }

    /**
     * With isInit true, the response also draws bubbles. With false, it only updates totalCrystal
     * and the star user count and leaves the frame as it is. An empty or unparsed response, or an
     * empty list, changes no bubbles.
     */
    private void loadWorldMin(final boolean isInit) {
        NetworkApi.RequestApi.getWorldCrystalMining(context, new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String response) {
                LogUtils.log(response);
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                WorldMinBean worldMinBean = JsonUtils.fromJson(response, WorldMinBean.class);
                if (worldMinBean == null) {
                    return;
                }
                totalCrystal = worldMinBean.getTotalCrystal();

                count.setText("当前星球入驻居民：" + worldMinBean.getStarUserCount());


                List<WorldMinBean.ListBean> list = worldMinBean.getList();

                if (list == null || list.isEmpty()) {
                    return;
                } else {
                    if (!isInit) {
                        return;
                    }
                    showBubbles(list);
                }
            }
        });
    }

    /**
     * Returns a value from `from` up to but not including `to`, so randomInt(0, 2) gives 0 or 1.
     * When `to` is not above `from`, it returns 0 whatever `from` is.
     */
    public static int randomInt(int from, int to) {
        if (to > from) {
            return new Random().nextInt(to - from) + from;
        }

        return 0;

    }


    /**
     * Adds bubble slots in dp, before conversion. The first block uses left 10, 58, 106, 154 and
     * 202 with top 40, 108 and 176, giving 15 slots. The second block uses left 240 and 288 at top
     * 150 only, because the next top, 218, is not below 200, giving 2 slots. Each call starts
     * again from these 17 slots.
     */
    private void initBubblePositions() {
        LogUtils.log(ActivityWindowUtils.getWindowInfo(context) + "");
        bubblePositions.clear();

        int left = 10;
        int top = 40;
        while (left < 240) {
            while (top < 200) {
                bubblePositions.add(createBubbleRect(left, top));
                top += 68;
            }
            top = 40;
            left += 48;
        }

        left = 240;
        while (left < 332) {
            top = 150;
            while (top < 200) {
                bubblePositions.add(createBubbleRect(left, top));
                top += 68;
            }
            left += 48;
        }
    }

    /**
     * The 43 by 63 size matches the bubble layout params in showBubbles, which only reads left and
     * top.
     */
    private Rect createBubbleRect(int currentLeft, int currentTop) {
        int width = 43;
        int height = 63;
        return new Rect(currentLeft, currentTop, currentLeft + width, currentTop + height);
    }


    /**
     * Free bubble slots, in dp; showBubbles removes each slot it takes.
     */
    ArrayList<Rect> bubblePositions = new ArrayList<>();

    /**
     * Redraws up to 11 bubbles from scratch. Each bubble takes a random free slot and removes it,
     * so no two bubbles share a slot. With 17 slots from a rebuild and at most 11 bubbles, one
     * call after a rebuild never runs out.
     */
    private void showBubbles(List<WorldMinBean.ListBean> list) {
        minFrame.removeAllViews();
        bubbleCount = 0;
        for (int i = 0; i < list.size(); i++) {
            // The check comes before the increment, so the loop stops after the eleventh bubble.
            if (bubbleCount == 11) {
                return;
            }

            final WorldMinBean.ListBean bean = list.get(i);
            bubbleCount++;

            // Keeps up to four decimal places with no trailing zeros: 1.23456 gives "1.2346" and
            // 3.0 gives "3".
            DecimalFormat decimalFormat = new DecimalFormat("#.####");
            String amount = decimalFormat.format(bean.getCrystal());

            final LinearLayout bubble = createBubbleView(amount, bean.getDetail());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtils.dp2px(context, 43),
                    ScreenUtils.dp2px
                            (context, 63));

            if (bubblePositions.size() == 0) {
                // With no slot left, a position is drawn in dp. Zone 0 gives x from 0 to 219 and y
                // from 30 to 199; zone 1 gives x from 0 to 320 and y from 140 to 199.
                int zone = randomInt(0, 2);

                int position_x = 0;
                if (zone == 0) {
                    position_x = randomInt(0, 220);
                } else {
                    position_x = randomInt(0, 321);
                }

                int position_y = 0;
                if (zone == 0) {
                    position_y = randomInt(30, 200);
                } else {
                    position_y = randomInt(140, 200);
                }

                lp.setMargins(ScreenUtils.dp2px(context, position_x), ScreenUtils.dp2px(context,
                        position_y), 0, 0);
                minFrame.addView(bubble, lp);
            } else {
                // rIndex is always below size because randomInt leaves out its upper bound, and
                // the slot is removed only after its margins are read.
                int rIndex = randomInt(0, bubblePositions.size());
                lp.setMargins(ScreenUtils.dp2px(context, bubblePositions.get(rIndex).left), ScreenUtils.dp2px(context, bubblePositions.get(rIndex).top), 0, 0);
                minFrame.addView(bubble, lp);
                bubblePositions.remove(rIndex);
            }


            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bubble is hidden at once, before the request. The count and total change
                    // only when the claim succeeds, and once the last bubble is claimed the mining
                    // data reloads without drawing bubbles.
                    bubble.setVisibility(View.GONE);
                    NetworkApi.RequestApi.receiveWorldCrystal(context, bean.getId(), new
                            BaseRequestCallback(WKFragment.this, false) {
                        @Override
                        public void onSuccess(String response) {
                            bubbleCount--;
                            totalCrystal += bean.getCrystal();
                            if (bubbleCount == 0) {
                                loadWorldMin(false);
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Stacks a 43 dp round label showing detail above a text line with the amount.
     */
    private LinearLayout createBubbleView(String crystal, String detail) {
        final LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);

        final TextView circle = new TextView(context);
        circle.setGravity(Gravity.CENTER);
        circle.setTextColor(Color.WHITE);
        circle.setTextSize(10);
        circle.setText(detail);
        circle.setBackgroundResource(R.drawable.wk_circle_bg);

        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(ScreenUtils.dp2px(context, 43),
                ScreenUtils.dp2px(context, 43));
        circle.setLayoutParams(clp);
        bubble.addView(circle);

        TextView amountV = new TextView(context);
        amountV.setGravity(Gravity.CENTER_HORIZONTAL);
        amountV.setTextColor(Color.WHITE);
        amountV.setTextSize(10);
        amountV.setText(crystal);
        bubble.addView(amountV);
        return bubble;
    }

    /**
     * Fetches ranking page 0; an empty response returns before any parsing.
     */
    private void loadJlList() {
        NetworkApi.RequestApi.getWorldPowerRanking(context, 0, new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String response) {
                if (StringUtils.isEmpty(response)) {
                    return;
                }
                Type type = new TypeToken<ArrayList<JLBean>>() {
                }.getType();

                ArrayList<JLBean> jlBeans = JsonUtils.fromJson(response, type);
                // A response that does not parse leaves the list and the cache as they were.
                if (jlBeans == null) {
                    return;
                }
                // The raw response is cached for the next loadData.
                CacheManager.get(context, "LYKJCache").put("lykj", response);
                jlList.clear();
                jlList.addAll(jlBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * usercode is read before the rz check, so a session login must exist even when the views are
     * gone. An empty power shows as "0点".
     */
    private void refreshUserInfo() {
        LoginRes loginRes = UserSession.getLoginRes(context);
        String usercode = loginRes.getUsercode();
        if (rz == null) {
            return;
        }
        // 已入驻（20、30）时隐藏入驻按钮
        rz.setVisibility(TextUtils.isEmpty(usercode) || (!usercode.equals("20") && !usercode
                .equals("30"))
                ? View.VISIBLE :
                View.GONE);

        jieliNum.setText(TextUtils.isEmpty(loginRes.getPower()) ? "0点" : loginRes.getPower() + "点");
    }

    /**
     * Pull-to-refresh reruns the whole of loadData, which includes rebuilding the adapter and
     * re-registering the receiver.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Depends on header views that only initViews assigns. Cached ranking rows are shown at once,
     * and loadJlList runs on every path, so the network result replaces them.
     */
    @Override
    protected void loadData() {
        refreshUserInfo();
        updateTime.setText("更新于: " + DateUtils.format(new Date()));
        adapter = new JlAdapter(context, jlList);
        list.setAdapter(adapter);

        String cache = CacheManager.get(context, "LYKJCache").getAsString("lykj");
        refreshData();
        if (TextUtils.isEmpty(cache)) {
            loadJlList();
        } else {
            ArrayList<JLBean> jlBeans = JsonUtils.fromJson(cache,
                    new TypeToken<ArrayList<JLBean>>() {
                    }.getType());
            if (jlBeans == null) {
                loadJlList();
            } else {
                jlList.clear();
                jlList.addAll(jlBeans);
                adapter.notifyDataSetChanged();

                loadJlList();
            }
        }

        loadUserInfo();

        // A refresh replaces the receiver of the previous load.
        if (userChangeReceiver != null) {
            userChangeReceiver.unregister(context, userChangeReceiver);
        }
        userChangeReceiver = new UserChangeReceiver();

        // Both jiejin actions reload mining data without drawing bubbles, while jieli reloads the
        // user info.
        String[] actions = {"jiejin", "jiejin1", "jieli"};
        userChangeReceiver.register(context, userChangeReceiver, actions, new UserChangeReceiver
                .ActionListener() {
            @Override
            public void onAction(String type) {
                if (type.equals("jiejin") || type.equals("jiejin1")) {
                    loadWorldMin(false);
                } else if (type.equals("jieli")) {
                    loadUserInfo();
                }
            }
        });
    }




    /**
     * getCount is 0 while bannerList is null, and getView inflates one tab_guide view per
     * indicator item and reuses it. getBannerView creates a full-size, center-cropped image once
     * per recycled view and loads the banner image into it.
     */
    private BannerIndicator.IndicatorAdapter bannerAdapter = new BannerIndicator
            .IndicatorAdapter() {
        @Override
        public int getCount() {
            return bannerList == null ? 0 : bannerList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.tab_guide, parent, false);
            }
            return convertView;
        }

        @Override
        public View getBannerView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                ImageView imageView = new ImageView(context);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(lp);
                convertView = imageView;
            }

            ImageView bannerImage = (ImageView) convertView;
            bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(bannerImage, bannerList.get(position).getImage());
            // The listener is set again on every bind with this position, so a recycled view opens
            // the current banner's url; an empty url does nothing.
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bannerList.get(position).getUrl();

                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    WebActivity.start(context, url, "详情");
                }
            });

            return convertView;
        }
    };


    final private String bannerPosId = "YOUR_BANNER_POS_ID";

    /**
     * Casts context to Activity, so the caller must pass one. The banner is added to the given
     * layout and loaded, then kept in bannerView so onDestroy can release it. Each ad click is
     * reported to the server with bannerPosId, and the reply is ignored.
     */
    public void loadBanner(final Context context,RelativeLayout relativeLayout) {
        BannerView bv = new BannerView((Activity) context, ADSize.BANNER,
                "YOUR_GDT_APP_ID", bannerPosId);
        bv.setRefresh(20);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADReceiv() {
            }

            @Override
            public void onADClicked() {
                //点击广告就统计
                NetworkApi.RequestApi.clickAd(context, bannerPosId, new BaseRequestCallback
                        (WKFragment.this) {
                    @Override
                    public void onSuccess(String response) {
                    }
                });
            }
        });
        relativeLayout.addView(bv);
        bv.loadAD();
        bannerView = bv;

    }



   /**
    * bannerAdapter reads this list each time it is called, not when it is built.
    */
   private ArrayList<BannersBean> bannerList = new ArrayList<>();



}
