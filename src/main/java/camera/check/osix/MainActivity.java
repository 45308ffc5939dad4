/*
 * Main screen with a four-tab bar bound to a pager of four fragments, plus an optional banner ad.
 * initViews runs initTabs, initFragments and initBanner in that order, so the tabs exist before
 * setupWithViewPager links the bar to the pager. The four tabs pair with the four fragments by
 * index: the first tab shows HomeFrament, the fourth shows SettingFragment. Swiping is turned off,
 * so pages change only through the tab bar. The banner and full-screen ad are skipped entirely
 * when AdConfig.adDisabled is set.
 */
package camera.check.osix;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.ad.AdConfig;
import camera.check.osix.ad.AdManager;
import camera.check.osix.base.BaseFragment;
import camera.check.osix.fragment.ArticleFrament;
import camera.check.osix.fragment.HomeFrament;
import camera.check.osix.fragment.SettingFragment;
import camera.check.osix.fragment.Tab2Frament;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdBaseActivity {


    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private Map<Integer,View> views=new HashMap<>();

    /**
     * Filled in initFragments and passed to FragmentAdapter without a copy; list order defines
     * page positions 0 to 3.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Applies the fade animations to the transition that brings this activity in.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initFragments();
        initBanner();
    }

    private void initTabs() {
        // One builder is reused for all four tabs: bold text, icon above the label, 13sp in both
        // states. Only the two drawables are swapped before each build call.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setIconPosition(QMUITab.ICON_POSITION_TOP);
        // The same 13sp size is given for the normal and selected states, converted to pixels for
        // this screen, so the label does not change size on selection.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));

        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        // The fourth tab takes the tab5 images.
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);



        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);

        // Refreshes the segment once, after all four tabs are added.
        tabSegment.notifyDataChanged();
    }
    /**
     * Pager adapter that serves fragments straight from the list it is given: getCount is the list
     * size and getItem is the element at that position.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new ArticleFrament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Pages change only by tapping a tab, never by swiping.
        viewPager.setSwipeable(false);
        // Links the tab bar to the pager, so tab index n selects fragment n.
        tabSegment.setupWithViewPager(viewPager,false);
    }

    private void initBanner() {
        // With ads disabled, neither ad is loaded and bannerView stays empty.
        if (AdConfig.adDisabled) {
            return;
        }

        AdManager adManager = AdManager.getInstance();
        // The shared AdManager is pointed at this activity before the full-screen ad load starts.
        // The banner then goes into bannerView.
        adManager.setActivity(this);
        adManager.loadFullScreenAd(false);
        setupBannerAd(bannerView);
    }
}
