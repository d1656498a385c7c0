/*
 * Generic list adapter: subclasses implement convert to fill one row from one data item, while the
 * base class inflates rows, counts items from the data list and wires row clicks. Without a
 * selector every row has view type 0 and uses the constructor's layout. With an
 * ItemViewTypeSelector, the selector's value for an item is both its view type and the layout
 * inflated for it. The nested view holder caches child lookups by id, offers chained setters for
 * text and visibility, and sends child clicks to the adapter's child-click listener, which it
 * reads when the click happens.
 */
package com.pelviza.live.lib.common.widget.recycler.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ItemViewTypeSelector;

/**
 * Android通用Adapter
 */
public abstract class RecyclerViewCommonAdapter<D> extends RecyclerView.Adapter<RecyclerViewCommonAdapter.RecyclerViewCommonViewHolder> {

    public Context context;
    public final String simpleName = this.getClass().getSimpleName();
    /**
     * Held as given, so changes made to the caller's list appear in counts and binds only after
     * the adapter is notified.
     */
    public List<D> data;
    public ItemViewTypeSelector viewTypeSelector;
    /**
     * Layout inflated for every row when there is no selector; with a selector, onCreateViewHolder
     * overwrites it with each requested view type, so it holds the last one created.
     */
    public int layoutResId;
    public final LayoutInflater inflater;
    public ItemClickListener onItemClickListener;
    public ItemLongClickListener onItemLongClickListener;
    public ItemChildClickListener onItemChildClickListener;

    public RecyclerViewCommonAdapter(@NonNull Context context, @NonNull List<D> data, @LayoutRes int layoutResId) {
        this.context = context;
        this.data = data;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    public int getColor2(@ColorRes int colorId) {
        return getResources2().getColor(colorId);
    }

    public List<D> getData() {
        return data;
    }

    public final ItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public Resources getResources2() {
        return context.getResources();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (viewTypeSelector != null) {
            // onCreateViewHolder inflates this value as a layout, so the selector must return a
            // valid layout resource id.
            return viewTypeSelector.getItemLayout(data.get(position));
        } else {
            // The base implementation returns 0, giving every row the same view type.
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewCommonViewHolder holder, @NonNull final int position) {
        // convert runs before the listeners are attached, so a click or long-click listener set on
        // itemView inside convert is replaced whenever the adapter has its own listener.
        convert(holder, data.get(position), position);
        if (onItemClickListener != null) {
            // The click reads the holder's current adapter position and is dropped while it has
            // NO_POSITION. A listener is only set when one exists, so a holder bound earlier
            // keeps its old listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onItemClick(currentPosition);
                }
            });
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Same stale-position check as the click; returning false reports the long
                    // press as not consumed.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    onItemLongClickListener.onItemLongClick(currentPosition);
                    return false;
                }
            });
        }
    }

    @Override
    public RecyclerViewCommonViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        // 使用选择器时，view type 即为布局资源id
        if (viewTypeSelector != null) {
            layoutResId = viewType;
        }
        // Example: with no selector, viewType is 0 and layoutResId from the constructor is
        // inflated; with a selector that returns layout R for an item, R is inflated here. Passing
        // the parent with attachToRoot false gives the row the parent's layout params without
        // adding it.
        View convertView = inflater.inflate(layoutResId, p, false);
        RecyclerViewCommonViewHolder viewHolder = new RecyclerViewCommonViewHolder(convertView);
        // The holder keeps the adapter so child clicks can look up its child-click listener at
        // click time.
        viewHolder.attachAdapter(this);
        return viewHolder;
    }

    public void setOnItemChildClickListener(ItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public RecyclerViewCommonAdapter(@NonNull Context context, @NonNull List<D> data, @NonNull ItemViewTypeSelector<D> viewTypeSelector) {
        // The -1 layout is never inflated, because the selector set next makes onCreateViewHolder
        // use the view type as the layout instead.
        this(context, data, -1);
        this.viewTypeSelector = viewTypeSelector;
    }

    /**
     * Called from onBindViewHolder on every bind with the item at that position; subclasses fill
     * the holder's views here.
     */
    public abstract void convert(@NonNull RecyclerViewCommonViewHolder holder, @NonNull D data, @NonNull int position);

    public static class RecyclerViewCommonViewHolder extends RecyclerView.ViewHolder {
        /**
         * Maps a view id to the child found for it; filled lazily by getView.
         */
        public SparseArray<View> viewCache;
        public View rootView;
        /**
         * Records each id passed to addOnClickListener, in first-added order and without
         * duplicates.
         */
        public final LinkedHashSet<Integer> clickableIds;
        public RecyclerViewCommonAdapter adapter;

        public RecyclerViewCommonViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.viewCache = new SparseArray<>();
            this.clickableIds = new LinkedHashSet<>();
        }

        /**
         * An id whose view is missing is still recorded but gets no listener. The child-click
         * listener is read from the adapter at click time, so one set after binding still works,
         * and clicks on a holder with NO_POSITION are ignored.
         */
        public RecyclerViewCommonViewHolder addOnClickListener(@IdRes final int... viewIds) {
            for (int viewId : viewIds) {
                clickableIds.add(viewId);
                View view = getView(viewId);
                if (view != null) {
                    if (!view.isClickable())
                        view.setClickable(true);
                    view.setOnClickListener(v -> {
                        if (adapter.getOnItemChildClickListener() != null) {
                            int position = getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                        }
                    });
                }
            }
            return this;
        }

        public void attachAdapter(RecyclerViewCommonAdapter adapter) {
            this.adapter = adapter;
        }

        public RecyclerViewCommonViewHolder setText2(@IdRes int viewId, CharSequence text) {
            // The id must name a TextView in the row, otherwise the unchecked cast from getView
            // fails on assignment.
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            // A missing id stores null, which SparseArray.get reads as absent, so such an id is
            // searched again on every call.
            View view = viewCache.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
            return (T) view;
        }

        public RecyclerViewCommonViewHolder setVisibility2(int visibility, @IdRes int... viewIds) {
            for (int viewId : viewIds) {
                // Each id must exist in the row, since the found view is used without a null
                // check.
                getView(viewId).setVisibility(visibility);
            }
            return this;
        }
    }

    public interface ItemClickListener {
        /**
         * Receives the holder's adapter position as read at click time.
         */
        void onItemClick(int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface ItemChildClickListener {
        /**
         * Receives the holder's adapter, the clicked child view and the row's adapter position.
         */
        void onItemChildClick(RecyclerViewCommonAdapter adapter, View view, int position);
    }
}
