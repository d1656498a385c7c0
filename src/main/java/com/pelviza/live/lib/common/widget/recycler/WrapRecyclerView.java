/*
 * Wraps any RecyclerView adapter so the list can carry header and footer views and drive an
 * optional empty view. setAdapter wraps the given adapter in a WrapRecyclerAdapter, or uses it as
 * is if it already is one. It hands the wrapper to RecyclerView and registers dataObserver on the
 * given adapter. Each change that adapter reports is passed on to the wrapper and then refreshes
 * the empty view. Headers and click listeners go through the wrapper, so a header added before
 * setAdapter is dropped. Click listeners are kept in fields and reapplied whenever an adapter is
 * set.
 */
package com.pelviza.live.lib.common.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviza.live.lib.common.widget.recycler.adapter.WrapRecyclerAdapter;

import unnamed.WrapRecyclerItemClickListener;
import unnamed.WrapRecyclerItemLongClickListener;

/**
 * 可封装包装的[androidx.recyclerview.widget.RecyclerView]，展示多个header view的能力 + 设置模板empty view，使用方法跟[RecyclerView]一致
 * [addHeaderView]/[removeHeaderView] 添加/删除header view
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * The adapter last passed to setAdapter and the one dataObserver listens to; null before any
     * adapter is set and after setAdapter(null).
     */
    public RecyclerView.Adapter originalAdapter;
    public View emptyView;
    /**
     * setAdapter hides this view if it is visible when an adapter arrives.
     */
    public View loadingView;
    public WrapRecyclerAdapter wrapAdapter;

    /**
     * Kept in fields so setAdapter can pass them to a wrapper created later; the setters also push
     * them to the current wrapper.
     */
    public WrapRecyclerItemClickListener itemClickListener;
    public WrapRecyclerItemLongClickListener itemLongClickListener;

    public WrapRecyclerView(Context context) {
        this(context, null);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecyclerView.Adapter originalAdapterOf(WrapRecyclerView view) {
        return view.originalAdapter;
    }

    public static WrapRecyclerAdapter wrapAdapterOf(WrapRecyclerView view) {
        return view.wrapAdapter;
    }

    /**
     * Static entry that dataObserver uses to refresh the empty view from inside its anonymous
     * class.
     */
    public static void refreshEmptyView(WrapRecyclerView view) {
        view.updateEmptyView();
    }

    /**
     * 添加一个头部view
     */
    public void addHeaderView(View headerView) {
        // Before setAdapter there is no wrapper, so the header is ignored without error.
        if (wrapAdapter != null) {
            wrapAdapter.addHeaderView(headerView);
        }
    }

    /**
     * 刷新空view的显示状况
     */
    public final void updateEmptyView() {
        // originalAdapter is dereferenced without a check, so setAdapter must have run first. This
        // method makes emptyView visible when the count is zero and hides it otherwise.
        boolean isEmpty = true;
        // When the adapter given to setAdapter was itself a WrapRecyclerAdapter, this count
        // includes its headers and footers, so a list holding only headers counts as not empty.
        if (originalAdapter.getItemCount() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            if (emptyView != null) {
                emptyView.setVisibility(VISIBLE);
            }
        } else if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        // Runs whether or not an empty view is set, so subclasses get the callback on every
        // reported data change.
        onEmptyViewUpdated();
    }

    /**
     * 空view的可见性被刷新的回调
     */
    public void onEmptyViewUpdated() {
        // do nothing
    }

    public RecyclerView.AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (originalAdapter == null) {
                return;
            }
            // When the original adapter is itself the wrapper, RecyclerView has already heard the
            // change; notifying the wrapper again would re-enter this observer and recurse without
            // end.
            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            refreshEmptyView(WrapRecyclerView.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (originalAdapter == null) {
                return;
            }
            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }
            refreshEmptyView(WrapRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (originalAdapter == null) {
                return;
            }
            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
            refreshEmptyView(WrapRecyclerView.this);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (originalAdapter == null) {
                return;
            }
            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            refreshEmptyView(WrapRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (originalAdapter == null) {
                return;
            }
            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
            refreshEmptyView(WrapRecyclerView.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (originalAdapter == null) {
                return;
            }
            if (wrapAdapter != originalAdapter) {
                wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }
            refreshEmptyView(WrapRecyclerView.this);
        }
    };

    public void removeHeaderView(View headerView) {
        if (wrapAdapter != null) {
            wrapAdapter.removeHeaderView(headerView);
        }
    }

    /**
     * Both counts stay 0 until setAdapter has created a wrapper.
     */
    public int getFooterCount() {
        if (wrapAdapter != null) {
            return wrapAdapter.getFooterCount();
        }
        return 0;
    }

    public int getHeaderCount() {
        if (wrapAdapter != null) {
            return wrapAdapter.getHeaderCount();
        }
        return 0;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregister from the previous adapter first so its later changes no longer reach this
        // view or its empty view.
        if (originalAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(dataObserver);
            originalAdapter = null;
        }
        // A null adapter clears the wrapper and the view's adapter, and dataObserver stays
        // unregistered.
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        originalAdapter = adapter;
        // An adapter that is already a wrapper is used as is, so it is not wrapped twice;
        // originalAdapter and wrapAdapter are then the same object.
        if (adapter instanceof WrapRecyclerAdapter) {
            wrapAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            wrapAdapter = new WrapRecyclerAdapter(adapter);
        }
        super.setAdapter(wrapAdapter);
        originalAdapter.registerAdapterDataObserver(dataObserver);
        // The span lookup is only installed if a GridLayoutManager is already set when this runs;
        // a layout manager set afterwards gets none.
        wrapAdapter.applyGridSpanLookup(this);
        if (loadingView != null) {
            if (loadingView.getVisibility() == View.VISIBLE) {
                loadingView.setVisibility(View.GONE);
            }
        }
        // Listeners set before any adapter existed are applied to the new wrapper here.
        if (itemClickListener != null) {
            wrapAdapter.setOnItemClickListener(itemClickListener);
        }
        if (itemLongClickListener != null) {
            wrapAdapter.setOnItemLongClickListener(itemLongClickListener);
        }
    }

    public void setOnItemClickListener(WrapRecyclerItemClickListener listener) {
        itemClickListener = listener;
        if (wrapAdapter != null) {
            wrapAdapter.setOnItemClickListener(listener);
        }
    }

    public void setOnLongClickListener(WrapRecyclerItemLongClickListener listener) {
        this.itemLongClickListener = listener;
        if (wrapAdapter != null) {
            wrapAdapter.setOnItemLongClickListener(listener);
        }
    }
}
