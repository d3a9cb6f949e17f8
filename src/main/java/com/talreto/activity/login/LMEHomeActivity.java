/*
 * Hosts the main tabbed screen: five bottom tab views each select one lazily created fragment in a
 * shared container, and only one fragment is visible at a time. The index stored in currentTab is
 * shared by the click handlers, updateTabState, showFragment and hideCurrentFragment, so each
 * index from 0 to 4 must mean the same tab in all of them. On creation the activity refreshes the
 * cached login data from the server, picks tab 0, registers a broadcast receiver, closes other
 * activities and starts a version check. Back must be pressed twice to leave, and activity results
 * are passed on to one fragment.
 */
package com.talreto.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.fragment.CircleFragment;
import com.talreto.activity.fragment.FoundFragment;
import com.talreto.activity.fragment.HomeFragment;
import com.talreto.activity.fragment.MeFragment;
import com.talreto.activity.fragment.WKFragment;
import com.talreto.activity.me.MessageActivity;
import com.talreto.activity.report.JoinCircleActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.utils.VersionChecker;

import java.util.ArrayList;

public class LMEHomeActivity extends MosActivity {

    @BindView(R.id.framelayout_home_container)
    FrameLayout mFramelayoutHomeContainer;
    @BindView(R.id.linearlayout_home_page_home)
    LinearLayout mLinearlayoutHome;
    @BindView(R.id.linearlayout_home_page_community)
    LinearLayout mLinearlayoutCommunity;
    @BindView(R.id.linearlayout_home_page_me)
    LinearLayout mLinearlayoutMe;
    @BindView(R.id.linearlayout_home_page_bottom)
    LinearLayout mLinearlayoutBottom;
    @BindView(R.id.linearlayout_home_page_circle)
    LinearLayout linearlayoutHomePageCircle;
    @BindView(R.id.linearlayout_home_wk_circle)
    LinearLayout linearlayoutHomeWkCircle;
    @BindView(R.id.circle_create)
    ImageView circleCreateImageView;


    /**
     * Selectable tab views in index order: 0 home, 1 circle, 2 WK circle, 3 community, 4 me. A
     * view's position here must match its case in showFragment and hideCurrentFragment.
     */
    private ArrayList<View> tabViews;
    /**
     * Each fragment field stays null until its tab is first shown, and is then kept and shown or
     * hidden rather than recreated.
     */
    private HomeFragment homeFragment;
    private FoundFragment foundFragment;
    private MeFragment meFragment;
    private CircleFragment circleFragment;
    private WKFragment wkFragment;
    /**
     * Starts at -1 so the first updateTabState call knows that no tab is selected yet and that
     * there is no fragment to hide.
     */
    private int currentTab = -1;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * such press.
     */
    private long lastBackPressTime;
    private ActionReceiver receiver;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LMEHomeActivity.class));
    }

    @Override
    protected boolean usesWorkerThread() {
        return true;
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        tabViews = new ArrayList<>();
        tabViews.add(mLinearlayoutHome);
        tabViews.add(linearlayoutHomePageCircle);
        // Uses the login data cached in UserSession before the refresh below has answered, so the
        // tab visibility is decided from the stored mobile value.
        LoginRes loginRes = UserSession.getLoginRes(context);
        String mobile = loginRes.getMobile();
        // When the mobile equals this one hard-coded value, the community and WK circle tabs are
        // hidden. They are still added to tabViews, so the indices 0 to 4 do not change.
        mLinearlayoutCommunity.setVisibility("11000000000".equals(mobile) ? View.GONE : View.VISIBLE);
        linearlayoutHomeWkCircle.setVisibility("11000000000".equals(mobile) ? View.GONE : View.VISIBLE);
        tabViews.add(linearlayoutHomeWkCircle);
        tabViews.add(mLinearlayoutCommunity);
        tabViews.add(mLinearlayoutMe);
        // Asynchronous refresh: on success the server response is parsed into a LoginRes and
        // replaces the cached one in UserSession.
        NetworkApi.RequestApi.getUserPublicInfo(context, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String response) {
                LoginRes loginRes = JsonUtils.fromJson(response, LoginRes.class);
                UserSession.setLoginRes(LMEHomeActivity.this.context, loginRes);
            }
        });
        // Passes true because currentTab is still -1; deselecting tabViews.get(-1) would throw
        // IndexOutOfBoundsException.
        updateTabState(0, true);
        registerActionReceiver();
        MosApplication.getInstance().getActivityManager().finishAllExcept(getClass());
        LogUtils.log(JsonUtils.toJson(UserSession.getLoginRes(context)));
        checkVersion();
    }

    /**
     * Runs the version check. The callback hides the loading indicator on success and on error,
     * and the error path also runs the base callback's handling first.
     */
    private void checkVersion() {
        VersionChecker versionChecker = new VersionChecker(this);
        loadingMessage = "版本更新检查...";
        versionChecker.check(new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String response) {
                LMEHomeActivity.this.hideLoading();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                LMEHomeActivity.this.hideLoading();
            }
        });
    }

    private void registerActionReceiver() {
        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null only if registerActionReceiver never ran, and unregistering a
        // receiver that was never registered would throw.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @OnClick(R.id.linearlayout_home_page_home)
    public void onMLinearlayoutHomeClicked() {
        // Each tab handler ignores a click on the current tab. Without this check updateTabState
        // would select and then deselect the same view, leaving no tab highlighted.
        if (currentTab == 0) return;
        selectTab(0);
    }

    @OnClick(R.id.linearlayout_home_page_circle)
    public void onLinearlayoutHomePageCircleClicked() {
        if (currentTab == 1) return;
        selectTab(1);
    }


    @OnClick(R.id.linearlayout_home_wk_circle)
    public void onLinearlayoutHomeWkCircleClicked() {
        if (currentTab == 2) {
            return;
        }
        selectTab(2);
    }

    @OnClick(R.id.linearlayout_home_page_community)
    public void onMLinearlayoutCommunityClicked() {
        if (currentTab == 3) return;
        selectTab(3);
    }

    @OnClick(R.id.linearlayout_home_page_me)
    public void onMLinearlayoutMeClicked() {
        if (currentTab == 4) return;
        selectTab(4);
    }

    @OnClick(R.id.circle_create)
    public void createCircle() {
        JoinCircleActivity.launch(context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void selectTab(int index) {
        // The create button is only shown on the circle tab
        circleCreateImageView.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        // Passes false so the view of the previous tab, at currentTab, is deselected.
        updateTabState(index, false);
    }

    /**
     * Marks the new tab view selected first and only then deselects the old one, so the pair is
     * correct when index differs from currentTab.
     */
    private void updateTabState(int index, boolean initTabState) {
        tabViews.get(index).setSelected(true);
        if (!initTabState) {
            tabViews.get(currentTab).setSelected(false);
        }
        showFragment(index);
    }

    /**
     * Hides the current fragment and shows the one for index in a single transaction. A fragment
     * is added on its first visit and shown on later visits, so its view state survives tab
     * switches.
     */
    private void showFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // With currentTab at -1, as on the first call, no case matches and nothing is hidden.
        hideCurrentFragment(transaction, currentTab);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.framelayout_home_container, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (circleFragment == null) {
                    circleFragment = new CircleFragment();
                    transaction.add(R.id.framelayout_home_container, circleFragment);
                } else {
                    transaction.show(circleFragment);
                }
                break;
            case 2:
                if (wkFragment == null) {
                    wkFragment = new WKFragment();
                    transaction.add(R.id.framelayout_home_container, wkFragment);
                } else {
                    transaction.show(wkFragment);
                }
                break;
            case 3:
                if (foundFragment == null) {
                    foundFragment = new FoundFragment();
                    transaction.add(R.id.framelayout_home_container, foundFragment);
                } else {
                    transaction.show(foundFragment);
                }
                break;
            case 4:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.framelayout_home_container, meFragment);
                } else {
                    transaction.show(meFragment);
                }
                break;
        }
        // Commits without throwing even when the activity's state was already saved; in that case
        // the change may be lost if the state is restored.
        transaction.commitAllowingStateLoss();
        // Updated only after the commit is queued, so hideCurrentFragment above still saw the old
        // tab.
        currentTab = index;
    }

    private void hideCurrentFragment(FragmentTransaction transaction, int currentTab) {
        switch (currentTab) {
            case 0:
                hideFragment(transaction, homeFragment);
                break;
            case 1:
                hideFragment(transaction, circleFragment);
                break;
            case 2:
                hideFragment(transaction, wkFragment);
                break;
            case 3:
                hideFragment(transaction, foundFragment);
                break;
            case 4:
                hideFragment(transaction, meFragment);
                break;
        }
    }

    /**
     * A fragment that was never created has nothing to hide, so null is skipped.
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back has to be pressed twice within two seconds to leave
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Example: lastBackPressTime is 0 at first, so the first press always shows the toast
            // and stores the time, say 10000. A press at 11500 differs by 1500, which is not over
            // 2000, so the activity is finished and the event still goes on to super.onKeyUp. A
            // press at 12500 would differ by 2500 and show the toast again.
            long time = System.currentTimeMillis();
            if (time - lastBackPressTime > 2000) {
                ToastUtils.show(context, "再按一次退出程序");
                lastBackPressTime = time;
                return true;
            } else {
                MosApplication.getInstance().getActivityManager().finishActivity(this);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getAction();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one fragment receives the result: the first non-null one in the order me, home,
        // found, circle, WK. homeFragment is set during onCreate, so the later branches run only
        // if meFragment and homeFragment are both null.
        if (meFragment != null) {
            meFragment.onActivityResult(requestCode, resultCode, data);
        } else if (homeFragment != null) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        } else if (foundFragment != null) {
            foundFragment.onActivityResult(requestCode, resultCode, data);
        } else if (circleFragment != null) {
            circleFragment.onActivityResult(requestCode, resultCode, data);
        } else if (wkFragment != null) {
            wkFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.message)
    public void onMessageClick() {
        MessageActivity.launch(context);
    }
}
