/*
 * A paged list screen built on BaseActivity, combining a RecyclerView, pull-to-refresh, load-more
 * and a MultiStateView for the loading, empty, error and no-network states. Every load goes
 * through requestData, which records a load type (17 refresh, 18 retry, 19 first load, 20 load
 * more), checks the network and calls the subclass's fetchData. The subclass later reports results
 * through applyData, the onDataReceived variants or the finishLoad aliases. finishLoad then
 * chooses the visible state from the item count and error flag, updates the load-more footer and
 * clears isLoading. isLoading, pageIndex and loadType are shared state that these methods read and
 * reset.
 */
package com.sydenex.view.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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
import app.core.ui.base.activity.LoadMoreListener;
import app.core.ui.base.activity.RetryClickListener;
import app.quantity.select.LoadMoreView;

import java.util.List;

/**
 * 带Toolbar、下拉刷新和多状态View的RecyclerView列表Activity
 */
public abstract class BaseRecyclerViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public MultiStateView stateView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;//下拉刷新
    /**
     * Read by applyData when it decides whether to replace or append. Requests of type 19 also
     * show the loading view.
     */
    public int loadType = 17;//加载类型: 17刷新, 18重试, 19首次加载, 20加载更多
    public int pageIndex = 1;// 页码
    public int pageSize = 20;// 每页大小

    /**
     * Set from fetchData's return value and cleared only in finishLoad. While it is true,
     * requestData starts nothing new.
     */
    public boolean isLoading = false;// 是否正在加载
    /**
     * Set by finishLoad. Until it is true, every onStart asks again for a first load.
     */
    public boolean initialLoadDone = false;
    public boolean hasError = false;// 是否加载出错
    public RecyclerView recyclerView;//数据区域

    @Override
    public int getLayoutResId() {
        return R.layout.activity_toolbar_recycler_view;
    }

    /**
     * Runs after BaseActivity has inflated the layout, so the list views below can be found. A
     * null adapter or layout manager throws immediately.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialLoadDone = false;

        adapter = createAdapter();
        if (adapter == null) {
            throw new NullPointerException("RecyclerView adapter can't be null.");
        }
        stateView = findViewById(R.id.multi_state_view);//state View 外部view
        refreshLayout = findViewById(R.id.swipe_refresh_layout);//下拉刷新
        recyclerView = findViewById(R.id.recycler_view);//展示item数据等的内部view
        if (stateView != null) {
            stateView.setEmptyViewResId(getEmptyLayoutRes());//空数据的布局资源id
            // Both the error state and the no-network state use the same layout, and each gets a
            // retry button listener.
            int noNetworkRes = R.layout.error_no_network_center_layout;
            stateView.setErrorViewResId(noNetworkRes);
            stateView.setNoNetworkViewResId(noNetworkRes);
            stateView.setLoadingViewResId(R.layout.progress_loading_view);
            setTryClickListener(stateView.getErrorView());//出错的布局
            setTryClickListener(stateView.getNoNetworkView());//无网的布局
        }

        // 初始化默认的LoadMore View 和 ItemClick
        LoadMoreModuleConfig.setDefLoadMoreView(new LoadMoreView());
        //子类继承BaseQuickAdapter，实现接口LoadMoreModule
        if (adapter instanceof LoadMoreModule && adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;

            BaseLoadMoreModule loadMoreModule = quickAdapter.getLoadMoreModule();
            // 设置LoadMoreView属性
            loadMoreModule.setLoadMoreView(new LoadMoreView());
            // 开启加载更多动能
            loadMoreModule.setEnableLoadMore(true);
            // 加载更多监听
            loadMoreModule.setOnLoadMoreListener(new LoadMoreListener(this));
        }
        //item间的分割线
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null && recyclerView != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        layoutManager = createLayoutManager();
        if (layoutManager == null) {
            throw new NullPointerException("RecyclerView layout manager can't be empty.");
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //进行下拉刷新操作
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            // isPullRefreshEnabled is read once here. setRefreshEnabled can change it later.
            refreshLayout.setEnabled(isPullRefreshEnabled());
        }
        if(adapter instanceof BaseQuickAdapter){
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
            // Item clicks go to onItemClick, which is empty by default. Only BaseQuickAdapter
            // adapters are wired.
            quickAdapter.setOnItemClickListener(this::onItemClick);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after BaseActivity.onStart, which may already have shown a fragment. If a first
        // load finds no network, finishLoad is never reached, so the next onStart tries again.
        if (!initialLoadDone) {
            // 首次加载显示LoadingView
            requestData(19);
        }
    }


    public final void setTryClickListener(View view) {
        if (view != null) {
            View tryButton = view.findViewById(R.id.btn_retry);
            if (tryButton != null) {
                tryButton.setOnClickListener(new RetryClickListener(this));
            }
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public final void onRefresh() {
        // Shows the spinner itself, so refreshes started from code look the same as a pull.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
        pageIndex = 1;
        requestData(17);
    }

    /**
     * 重新加载数据
     */
    public final void reloadData() {
        pageIndex = 1;
        requestData(18);
    }

    /**
     * 首次加载数据
     */
    public final void loadInitialData() {
        pageIndex = 1;
        requestData(19);
    }

    /**
     * 请求数据方法，子类实现具体逻辑，然后调用applyData等方法
     *
     * @return 是否正在加载数据
     */
    public abstract boolean fetchData();

    /**
     * 请求数据
     *
     * @param loadType 加载类型
     */
    public void requestData(int loadType) {
        // A request made while another is running does nothing except hide the refresh spinner.
        if (!isLoading) {
            if (NetworkChecker.checkNetwork(context, true)) {
                this.loadType = loadType;
                // fetchData returns whether a request actually began. If it returns false,
                // isLoading stays false and a later call can try again.
                isLoading = fetchData();//子类实现
                if (isLoading && loadType == 19 && stateView != null) {
                    stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);//加载中
                }
            } else {
                stopRefreshing();
                // With items already shown, a failed refresh keeps the list on screen. A failed
                // load-more also steps pageIndex back by one and marks the footer as failed.
                if (getDataCount() > 0) {
                    if (loadType == 20 && adapter instanceof LoadMoreModule && adapter instanceof BaseQuickAdapter) {
                        pageIndex--;
                        ((BaseQuickAdapter) adapter).getLoadMoreModule().loadMoreFail();
                    }
                } else if (stateView != null) {
                    stateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);//无网络
                }
            }
        } else {
            stopRefreshing();
        }
    }
    /**************************** UI *****************************/

    /**
     * 获取RecyclerView的Adapter
     */
    @NonNull
    public abstract RecyclerView.Adapter<?> createAdapter();

    /**
     * 返回LayoutManager
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(context);
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * 获取空数据Layout的Id,子类可重写
     */
    @LayoutRes
    public int getEmptyLayoutRes() {
        return R.layout.empty_defaul_layout;
    }

    /**
     * 设置是否允许下拉刷新,子类可重写
     */
    public void setRefreshEnabled(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }

    /**
     * 清空Adapter数据
     */
    public void clearAdapterData() {
        // Headers are not in the data list, so the removed range starts after them. For example,
        // with 1 header and 5 items this notifies removal of positions 1 to 5.
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter simpleAdapter = (BaseQuickAdapter) this.adapter;
            List data = simpleAdapter.getData();
            int size = data.size();
            data.clear();
            adapter.notifyItemRangeRemoved(simpleAdapter.getHeaderLayoutCount(), size);
        }
    }
    /**************************** UI *****************************/


    /**
     * 数据返回
     */
    public void onDataReceived(List<?> obj, int totalPage) {
        // There are more pages while pageIndex < totalPage. For example, page 2 of 3 completes the
        // load-more, while page 3 of 3 ends it and shows the no-more footer.
        applyData(obj, pageIndex < totalPage, true);
    }

    /**
     * 数据返回
     *
     * @param isClear 是否需要清空Adapter原有数据
     */
    public void onDataReceivedReset(List<?> newData, boolean isClear, int totalPage) {
        if (isClear) {
            clearAdapterData();
        }
        applyData(newData, pageIndex < totalPage, true);
    }

    /**
     * 设置数据，并刷新界面
     *
     * @param hasLoadAdd 是否当前页码小于总页码
     * @param showNoMore 是否显示没有更多数据
     *                   注意：resultList为null或为空时不修改Adapter数据
     */
    @SuppressWarnings("unchecked")
    public void applyData(List<?> resultList, boolean hasLoadAdd, boolean showNoMore) {
        if (recyclerView != null) {
            recyclerView.stopScroll();
            if (this.adapter instanceof BaseQuickAdapter) {
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
                // A null or empty result leaves the current items in place. Load type 20 appends,
                // and every other type replaces the whole list.
                if (resultList != null && resultList.size() > 0) {
                    if (loadType != 20) {
                        baseQuickAdapter.setNewData(resultList);
                    } else {
                        baseQuickAdapter.addData(resultList);
                    }

                }
            }
            // Runs only when the RecyclerView exists. Without it, isLoading is not cleared here.
            finishLoad(false, hasLoadAdd, showNoMore);//完成加载
        }
    }


    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);//关闭
        }
    }

    public void finishLoadWithState(boolean hasNetwork) {
        // The argument is passed as finishLoad's isError, with no further pages, so any load-more
        // footer ends and shows no-more.
        finishLoad(hasNetwork, false, true);
    }

    // names used by subclasses for finishLoadWithState(isError)
    public void setErrorState(boolean isError) {
        finishLoadWithState(isError);
    }

    public void onLoadError(boolean isError) {
        finishLoadWithState(isError);
    }

    public void showErrorState(boolean isError) {
        finishLoadWithState(isError);
    }

    public void showEmptyState(boolean isError) {
        finishLoadWithState(isError);
    }

    public void finishLoading(boolean isError) {
        finishLoadWithState(isError);
    }

    public void enableLoadMore(boolean enable) {
        if (adapter instanceof LoadMoreModule && adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).getLoadMoreModule().setEnableLoadMore(enable);
        }
    }

    /** Image of the empty view (0 = the default layout's). */
    public int getEmptyImageRes() {
        return 0;
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    public final RecyclerView.Adapter getMAdapter() {
        return adapter;
    }

    public final RecyclerView getMRecyclerView() {
        return recyclerView;
    }

    /**
     * @param isError 是否是网络请求错误
     */
    public void finishLoad(boolean isError, boolean hasLoadAdd, boolean showNoMore) {
        // The item count alone decides between the content view and the empty or error view. With
        // any items shown, an error still leaves the content view.
        if (getDataCount() > 0) {
            if (stateView != null) {
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);//完成加载正常
            }
        } else {
            if (isError) {
                if (stateView != null) {
                    stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);//加载失败
                }
            } else {
                if (stateView != null) {
                    stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);//加载到空
                }
            }
        }
        // 还有更多数据时完成本次加载，否则加载更多结束
        if (adapter instanceof LoadMoreModule && adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapter;
            if (hasLoadAdd) {
                baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                baseQuickAdapter.getLoadMoreModule().loadMoreEnd(showNoMore);
            }
        }
        // Clearing isLoading here is what lets requestData start the next request.
        initialLoadDone = true;
        isLoading = false;
        hasError = isError;
        stopRefreshing();
    }


    public final int getDataCount() {
        int count = 0;
        // For BaseQuickAdapter this counts data items only, without headers, footers or the
        // load-more row. Other adapters report getItemCount.
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter simpleAdapter = (BaseQuickAdapter) this.adapter;
            List list = simpleAdapter.getData();
            if (list != null) {
                count = list.size();
            }
        } else if (adapter != null) {
            count = adapter.getItemCount();
        }
        return count;
    }

    public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
    }
}
