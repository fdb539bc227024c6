/*
 * Builds on BaseFragment to run a paged list: a RecyclerView, an optional SwipeRefreshLayout,
 * MultiStateView states and BaseQuickAdapter load-more. The adapter is created in onCreate, and
 * the views are wired in onViewCreated, which then starts the first load. loadData handles every
 * load type: it returns early when a load is running or the network check fails, stores loadType,
 * and calls the subclass requestData, whose true result marks a request in flight. The subclass
 * reports results through onPageDataLoaded, setRefreshData, updateData or finishLoad, which lead
 * to finishLoading, where the view state is chosen, load-more is settled and the loading flag is
 * cleared.
 */
package com.sydenex.view.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.sydenex.R;
import com.sydenex.view.widget.MultiStateView;
import com.sydenex.view.widget.layoutmanage.CustomLinearLayoutManager;

import app.network.NetworkChecker;
import app.common.ui.base.fragment.LoadMoreListener;
import app.common.ui.base.fragment.RetryClickListener;
import app.quantity.select.LoadMoreView;

import java.util.List;
import java.util.Objects;

public abstract class BaseRecyclerViewFragment
        extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 加载类型：17 下拉刷新，18 重新加载，19 首次加载，20 加载更多
     */
    public int loadType = 17;

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public MultiStateView stateView;

    /**
     * Reset to 1 by onRefresh and reload, compared against the total in onPageDataLoaded, and
     * decremented when an offline load-more fails.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    /**
     * 正在加载数据
     */
    public boolean loading = false;


    /**
     * 是否已经加载数据，避免多次加载
     */
    public boolean dataLoaded = false;

    /**
     * Copies the empty flag of the last finishLoading call.
     */
    public boolean isEmpty = false;

    /**
     * 创建Adapter
     */
    @NonNull
    public abstract RecyclerView.Adapter<?> createAdapter();

    /**
     * 请求刷新数据
     */
    public abstract boolean requestData();

    /**
     * @return 配置ItemDecoration
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Null adds no decoration.
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.base_recycler_view_fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataLoaded = false;
        adapter = createAdapter();
        // Fails fast when createAdapter breaks its non-null contract.
        Objects.requireNonNull(adapter, "RecyclerView adapter can't be null.");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment instance outlives its view, the earlier rootView is reused after
        // detaching it from its old parent, since a View can have only one parent.
        View view = rootView;
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                view = inflater.inflate(layoutId, container, false);
            }
        }
        if (view != null) {
            // A layout may carry its own MultiStateView with id multi_state_view; otherwise, when
            // useStateView is true, the root is wrapped and the wrapper becomes the returned view.
            stateView = view.findViewById(R.id.multi_state_view);
            if (stateView == null && useStateView()) {
                if (view instanceof MultiStateView) {
                    stateView = (MultiStateView) view;
                } else {
                    stateView = new MultiStateView(context, view);
                    view = stateView;
                }
            }
        }
        rootView = view;
        return view;
    }

    public boolean useStateView() {
        return true;
    }


    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a RecyclerView with getRecyclerViewId, because the setup below
        // calls it directly; the refresh layout is optional.
        swipeRefreshLayout = findView(getSwipeRefreshId());
        recyclerView = findView(getRecyclerViewId());
        if (stateView != null) {
            stateView.setEmptyViewResId(getEmptyViewLayoutId());
            stateView.setErrorViewResId(R.layout.error_no_network_center_layout);
            stateView.setNoNetworkViewResId(R.layout.error_no_network_center_layout);
            stateView.setLoadingViewResId(R.layout.progress_loading_view);
            // Error and no-network views both use the same layout here, and a btn_retry inside
            // either gets a RetryClickListener for this fragment.
            View errorView = stateView.getErrorView();
            if (errorView != null) {
                View retryView = errorView.findViewById(R.id.btn_retry);
                if (retryView != null) {
                    retryView.setOnClickListener(new RetryClickListener(this));
                }
            }
            View noNetworkView = stateView.getNoNetworkView();
            if (noNetworkView != null) {
                View retryNetworkView = noNetworkView.findViewById(R.id.btn_retry);
                if (retryNetworkView != null) {
                    retryNetworkView.setOnClickListener(new RetryClickListener(this));
                }
            }
        }
        final boolean loadMoreEnabled = isLoadMoreEnabled();
        // Sets the library's default load-more view, not just the one for this adapter.
        LoadMoreModuleConfig.setDefLoadMoreView(new LoadMoreView());
        if (loadMoreEnabled) {
            // Load-more is wired only for a BaseQuickAdapter that implements LoadMoreModule.
            if (adapter instanceof LoadMoreModule) {
                if (adapter instanceof BaseQuickAdapter) {
                    BaseQuickAdapter quickAdapter = ((BaseQuickAdapter) adapter);
                    BaseLoadMoreModule loadMoreModule = quickAdapter.getLoadMoreModule();
                    loadMoreModule.setLoadMoreView(new LoadMoreView());
                    loadMoreModule.setEnableLoadMore(true);
                    loadMoreModule.setOnLoadMoreListener(new LoadMoreListener(this));
                }
            }
        }
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null && recyclerView != null) {
            // The comparison is by identity, so a repeat is skipped only when getItemDecoration
            // returns the same instance, as when a reused recycler view goes through onViewCreated
            // again.
            final int itemDecorationCount = recyclerView.getItemDecorationCount();
            for (int i = 0; i < itemDecorationCount; i++) {
                // 避免重复添加相同的item decoration
                if (recyclerView.getItemDecorationAt(i) == itemDecoration) {
                    itemDecoration = null;
                    break;
                }
            }
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
        layoutManager = createLayoutManager();
        Objects.requireNonNull(layoutManager, "RecyclerView layout manager can't be empty.");
        // A new layout manager is made for each view creation.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 设置默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
        // Runs on every view creation; with type 19 the loading state is shown if requestData
        // starts a request.
        loadData(19);
    }

    @LayoutRes
    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.empty_defaul_layout;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        View view = rootView != null ? rootView : getView();
        if (view != null) {
            // Lets a fragment switched by show and hide load on first display; before a view
            // exists nothing happens.
            if (!dataLoaded && !hidden) {
                loadData(19);
            }
        }
    }


    @Override
    public final void onRefresh() {
        // Also sets the spinner so a direct call shows refreshing, then restarts from page 1 as
        // type 17.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        pageNum = 1;
        loadData(17);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        View view = rootView != null ? rootView : getView();
        if (view != null) {
            // For pagers that report visibility this way; like onHiddenChanged, it only starts a
            // first load.
            if (!dataLoaded && isVisibleToUser) {
                loadData(19);
            }
        }
    }


    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(context);
    }


    public void loadData(final int loadType) {
        // A call made while a request runs is dropped, not queued.
        if (loading) {
            hideRefreshing();
            return;
        }
        if (!NetworkChecker.checkNetwork(context, true)) {
            hideRefreshing();
            // Offline with items already listed keeps the content; a load-more also rolls the page
            // back, for example from 3 to 2, and marks the load-more failed.
            if (adapter instanceof BaseQuickAdapter && ((BaseQuickAdapter) adapter).getData().size() > 0) {
                if (loadType == 20 && adapter instanceof LoadMoreModule) {
                    pageNum--;
                    ((BaseQuickAdapter) adapter).getLoadMoreModule().loadMoreFail();
                }
            } else if (stateView != null) {
                // 无网络
                stateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            }
            // Offline with an empty list shows the no-network state instead.
            return;
        }
        this.loadType = loadType;
        loading = requestData();
        // Only a first load shows the full loading state; refresh and reload rely on the spinner
        // or the current view.
        if (loading && loadType == 19) {
            if (stateView != null) {
                // 加载中
                stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
        }
    }

    /**
     * 处理加载数据
     *
     * @param data   数据
     * @param total  总页数
     */
    public void onPageDataLoaded(List<?> data, int total) {
        // total is a page count: pageNum 2 with total 5 gives hasMore true, while pageNum 5 with
        // total 5 gives false and ends load-more.
        updateData(data, pageNum < total, true);
    }

    /**
     * 刷新结束
     * @param data
     * @param startRequest
     * @param page
     */
    public void setRefreshData(List<?> data, boolean startRequest, int page) {
        // When startRequest is true, the old items are removed and the removal is announced
        // starting after the header rows; page is then compared to pageNum like total.
        if (startRequest && adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter adapter = ((BaseQuickAdapter) this.adapter);
            List dataList = adapter.getData();
            int size = dataList.size();
            dataList.clear();
            this.adapter.notifyItemRangeRemoved(adapter.getHeaderLayoutCount(), size);
        }
        updateData(data, pageNum < page, true);
    }

    /**
     * 更新界面
     * @param data
     * @param hasMore
     * @param startRequest  是否进行刷新了
     */
    public void updateData(List<?> data, boolean hasMore, boolean startRequest) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.stopScroll();
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter quickAdapter = ((BaseQuickAdapter) adapter);
            // Null data leaves the list untouched; an empty list clears it for types other than 20
            // and adds nothing for a load-more.
            if (data != null && (data.size() > 0 || loadType != 20)) {
                if (loadType != 20) {
                    quickAdapter.setNewInstance(data);
                } else {
                    quickAdapter.addData(data);
                }
            }
        }
        // Passes empty as false, so a list with no items shows the empty view, not the error view.
        finishLoading(false, hasMore, startRequest);
    }

    public final void reload() {
        // Type 18 restarts from page 1 without the pull spinner or the loading state.
        this.pageNum = 1;
        loadData(18);
    }

    public void hideRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 更新界面，仅仅控制界面显示，不做分页数量判断
     *
     * @param empty
     */
    public void finishLoad(boolean empty) {
        // With no items this shows the error view, and load-more is ended either way.
        finishLoading(empty, false, true);
    }

    /**
     * 更新界面
     *
     * @param empty
     */
    public void finishLoading(boolean empty, boolean hasMore, boolean startRequest) {
        // A BaseQuickAdapter is counted by its data list, which excludes header and footer rows;
        // other adapters by getItemCount.
        int count = 0;
        if (adapter instanceof BaseQuickAdapter) {
            List data = ((BaseQuickAdapter) adapter).getData();
            if (data != null) {
                count = data.size();
            }
        } else if (adapter != null) {
            count = adapter.getItemCount();
        }
        if (count > 0) {
            if (stateView != null) {
                // 内容
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        } else {
            // The empty flag picks the error view when nothing is listed; false picks the empty
            // view.
            if (empty) {
                if (stateView != null) {
                    // 错误
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            } else {
                if (stateView != null) {
                    // 空数据
                    stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }
        }
        if (isLoadMoreEnabled()) {
            if (adapter instanceof LoadMoreModule) {
                if (adapter instanceof BaseQuickAdapter) {
                    BaseQuickAdapter loadMoreModule = ((BaseQuickAdapter) adapter);
                    // loadMoreComplete allows the next page; otherwise loadMoreEnd takes
                    // startRequest as its argument, which that library reads as whether to hide
                    // the end-of-list view.
                    if (hasMore) {
                        loadMoreModule.getLoadMoreModule().loadMoreComplete();
                    } else {
                        loadMoreModule.getLoadMoreModule().loadMoreEnd(startRequest);
                    }
                }
            }
        }
        // Set even after an error or an empty result, so visibility changes no longer trigger a
        // first load; reload or refresh is needed.
        this.dataLoaded = true;
        this.loading = false;
        this.isEmpty = empty;
        this.hideRefreshing();
    }


    public int getRecyclerViewId() {
        // Override this and getSwipeRefreshId when a subclass layout uses other view ids.
        return R.id.recycler_view;
    }


    public int getSwipeRefreshId() {
        return R.id.swipe_refresh_layout;
    }
}
