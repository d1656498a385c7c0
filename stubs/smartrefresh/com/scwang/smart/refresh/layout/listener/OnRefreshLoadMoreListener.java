// Stand-in for SmartRefreshLayout v2 (io.github.scwang90:refresh-layout-kernel): refresh and load-more callbacks together.
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
