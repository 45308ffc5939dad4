// Stand-in for BaseRecyclerViewAdapterHelper 3's OnItemClickListener (not served): written from
// this app's callers, who override onItemClick(adapter, view, position).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
