/*
 * Adapter that shows header views before and footer views after the rows of a wrapped adapter.
 * Positions fall into three ranges: indices below the header count are headers; the next ones, as
 * many as the wrapped adapter's item count, are its rows, reached by subtracting the header count;
 * the rest are footers. Header and footer keys in their SparseArrays double as view types, which
 * onCreateViewHolder uses to return a holder around the stored view itself, while all other types
 * go to the wrapped adapter. applyGridSpanLookup makes headers and footers span a full grid row.
 */
package com.pelviza.live.lib.common.widget.recycler.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.WrapRecyclerItemClickListener;
import unnamed.WrapRecyclerItemLongClickListener;

public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerView.Adapter wrappedAdapter;
    public SparseArray<View> headerViews;
    public SparseArray<View> footerViews;

    public WrapRecyclerItemClickListener itemClickListener;
    public WrapRecyclerItemLongClickListener itemLongClickListener;

    /**
     * Keys only grow, so SparseArray's sorted key order equals insertion order. Example: adding A
     * then B gives keys 10000 and 10001 at positions 0 and 1; removing A and adding C puts B at 0
     * and C at 1. The wrapped adapter's view types must differ from these keys, since
     * onCreateViewHolder checks headers first.
     */
    public int nextHeaderKey = 10000;

    public WrapRecyclerAdapter(RecyclerView.Adapter originalAdapter) {
        wrappedAdapter = originalAdapter;
        headerViews = new SparseArray<>();
        footerViews = new SparseArray<>();
    }

    public final boolean isHeaderPosition(int position) {
        return position < headerViews.size();
    }

    public final boolean isFooterPosition(int position) {
        return position >= headerViews.size() + wrappedAdapter.getItemCount();
    }

    public void addHeaderView(View header) {
        // A view already present is not added again, so each header appears once.
        if (headerViews.indexOfValue(header) == -1) {
            headerViews.put(nextHeaderKey++, header);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View header) {
        if (headerViews.indexOfValue(header) >= 0) {
            // Removal leaves nextHeaderKey unchanged, so a removed header's key is not handed out
            // again.
            headerViews.removeAt(headerViews.indexOfValue(header));
            notifyDataSetChanged();
        }
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void setOnItemClickListener(WrapRecyclerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(WrapRecyclerItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + headerViews.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers and 5 rows: position 1 returns the header key at index 1,
        // position 3 becomes row 1 and returns its wrapped type, and position 7 becomes 5, then
        // footer index 0.
        if (isHeaderPosition(position))
            return headerViews.keyAt(position);

        position -= headerViews.size();

        int adapterCount = 0;

        if (wrappedAdapter != null) {
            adapterCount = wrappedAdapter.getItemCount();
            if (position < adapterCount) {
                return wrappedAdapter.getItemViewType(position);
            }
        }

        return footerViews.keyAt(position - adapterCount);
    }

    /**
     * The holder binds nothing; the stored view is shown exactly as it is.
     */
    public final RecyclerView.ViewHolder createFixedViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (headerViews.indexOfKey(viewType) >= 0)
            return createFixedViewHolder(headerViews.get(viewType));
        else if (footerViews.indexOfKey(viewType) >= 0)
            return createFixedViewHolder(footerViews.get(viewType));
        else
            return wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are fixed views and need no binding.
        if (isHeaderPosition(position) || isFooterPosition(position))
            return;

        position -= headerViews.size();
        if (wrappedAdapter != null) {
            if (position < wrappedAdapter.getItemCount())
                wrappedAdapter.onBindViewHolder(holder, position);
        }

        // The row index is captured at bind time, so a click reports the position from the last
        // bind, not the row's current place.
        final int adapterPosition = position;
        if (itemClickListener != null) {
            // This replaces any click listener the wrapped adapter set on itemView during its own
            // bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(adapterPosition);
                }
            });
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's return value decides whether the long press counts as
                    // consumed.
                    return itemLongClickListener.onItemLongClick(adapterPosition);
                }
            });
        }
    }

    /**
     * 设置[GridLayoutManager]跨度查询
     */
    public void applyGridSpanLookup(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // The manager's current lookup is kept and asked with the header count subtracted.
            // Example: span count 3 and one header, position 0 spans 3 and position 1 asks the old
            // lookup for position 0.
            final GridLayoutManager.SpanSizeLookup itemLookup = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final boolean isLocationHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position);
                    // Headers and footers fill a whole grid row; a wrapped item keeps the span the
                    // manager's own lookup gives it (one, unless the caller set a lookup).
                    return isLocationHeaderOrFooter ? manager.getSpanCount() : itemLookup.getSpanSize(position - getHeaderCount());
                }
            });
        }

    }

    /**
     * Static form of isHeaderPosition for callers that hold only the adapter.
     */
    public static boolean isHeaderPositionOf(WrapRecyclerAdapter wrapRecyclerAdapter, int position) {
        return wrapRecyclerAdapter.isHeaderPosition(position);
    }

    public static boolean isFooterPositionOf(WrapRecyclerAdapter wrapRecyclerAdapter, int position) {
        return wrapRecyclerAdapter.isFooterPosition(position);
    }
}
