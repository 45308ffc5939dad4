/*
 * Lists the later entries of the third music tab in one column with 12 dp spacing, above a banner
 * ad. A tap opens MusicActivity with type 3 and the tapped position.
 */
package camera.check.osix.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.adapter.MusicTabAdapter;
import camera.check.osix.decoration.GridSpacingDecoration;
import camera.check.osix.entity.MusicModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MoreActivity extends AdBaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MusicTabAdapter adapter;

    private void initList() {
        // subList(11, size) skips the first 11 entries of getTab3, so that list must hold at least
        // 11 items or subList throws.
        adapter = new MusicTabAdapter(MusicModel.getTab3().subList(11, MusicModel.getTab3().size()));
        list.setLayoutManager(new GridLayoutManager(activity, 1));
        list.addItemDecoration(new GridSpacingDecoration(1, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 12)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(activity, MusicActivity.class);
        intent.putExtra("type", 3);
        // pos is the position within the shown sublist, not within getTab3: the getTab3 entry at
        // index 11 is sent as pos 0.
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.setTitle("更多");
        initList();
        // setupBannerAd comes from AdBaseActivity and fills bannerView once the list is bound.
        setupBannerAd(bannerView);
    }
}
