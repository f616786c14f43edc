/*
 * Base RecyclerView adapter that shows a list of items followed by one footer row whose look
 * follows a shared load state, and that starts paging when the list is scrolled to its end. The
 * constructor attaches the RecyclerView to this adapter and installs a scroll listener. It also
 * adds a full-size overlay to the RecyclerView's parent, where a StatusView shows first-page
 * states such as loading, empty or data. Subclasses build and bind the data rows, and callers feed
 * pages through addItems, which sets loadState to idle or load-end, while loadMore sets it to
 * loading. The footer holder reads loadState whenever it is bound, so each state change is
 * followed by notifyDataSetChanged.
 */
package com.solrovia.discover.interlocution.answer.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solrovia.discover.R;
import com.solrovia.discover.util.status.StatusView;
import com.solrovia.mobo.sdk.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * B is the stored item type; positions 0 to size - 1 are data rows and position size is the
 * footer.
 */
public abstract class AbsRecyclerViewAdapter<B> extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**默认初始状态*/
	public static final int STATE_IDLE = 0;
	/** 正在加载 */
	public static final int STATE_LOADING = 1;
	/** 已到结尾 */
	public static final int STATE_LOAD_END = 2;
	/** 加载错误*/
	public static final int STATE_ERROR = 3;
	/**无文章*/
	public static final int STATE_EMPTY = 4;
	/**数据区*/
	public static final int VIEW_TYPE_ITEM = 0;
	/**页尾*/
	public static final int VIEW_TYPE_FOOT = 1;
	
	/**
	 * Grows only by appending in addItems and is emptied by reset; the footer row exists only
	 * while it is non-empty.
	 */
	protected List<B> items = new ArrayList<B>();
	protected Context context;
	protected RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;

	/**正在加载状态*/
	protected int loadState = STATE_IDLE;
	/**最后一项位置*/
	private int lastVisiblePosition = 0;
	/**前状态显示的地方（帮助页中心）**/
	protected RelativeLayout overlayLayout;
	/**
	 * Created in setupRecyclerView; its retry callback calls loadMore.
	 */
	protected StatusView statusView;

	/**
	 * setupRecyclerView runs inside this constructor, so an override of it runs before any
	 * subclass field initialisers or constructor body.
	 */
	public AbsRecyclerViewAdapter(Context context, RecyclerView recyclerView) {
		this.context = context;
		this.recyclerView = recyclerView;
		setupRecyclerView();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOT) {
			View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_footer, parent, false);
			return new FootViewHolder(view);
		} else {
			return createItemViewHolder(parent, viewType);
		}
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The footer is recognised by its holder class, not by position.
		if (holder instanceof AbsRecyclerViewAdapter.FootViewHolder) {
			((FootViewHolder) holder).bindState();
		} else {
			bindItemViewHolder(holder, position);
		}
	}
	
	/**
	 * Example: 20 items give 21 rows with the footer at position 20; an empty list gives 0 rows,
	 * so there is no footer.
	 */
	@Override
	public int getItemCount() {
		/** +1为Foot，如果没数据，不要Foot*/
		return (items.size() > 0) ? items.size() +1 : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer sits one past the last data index, at position items.size().
		return (items.size() > 0)? ((position == items.size()) ? VIEW_TYPE_FOOT : VIEW_TYPE_ITEM)
				: super.getItemViewType(position);
	}
	
	/**上拉加载动画*/
	public void setLoadingAnimation(View view,boolean isLoading) {
		if (view != null) {
			// The cast below assumes this resource is an animation list; the isRunning checks keep
			// repeated binds from restarting or re-stopping it.
			view.setBackgroundResource(R.drawable.rotating_pull_up_loading);
			AnimationDrawable drawable = (AnimationDrawable) view.getBackground();
			if (drawable != null) {
				if (isLoading) {
					if (!drawable.isRunning()) {
						drawable.start();
					}
				} else {
					if (drawable.isRunning()) {
						drawable.stop();
					}
				}
			}
		}
	}

	/**回收池+动画*/
	protected void setupRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(this);

		// Read back so the scroll listener can ask it for the last visible position.
		layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Paging fires when the scroll state changes while idle with the footer visible: with
			// 10 items the count is 11, and lastVisiblePosition 10 gives 10 + 1 == 11. While
			// loadState is loading or load-end, scroll stops do nothing.
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
                /**空闲且滑到最后，开始加载*/
				if (loadState == STATE_IDLE && lastVisiblePosition + 1 == getItemCount()) {
					loadMore();
				}
			}
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (layoutManager != null) {
					// Refreshed on each scroll callback for the idle check in
					// onScrollStateChanged.
					lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
				}
			}
		});
		
		/**情况提示(加载中、无文章、加载失败)*/
		statusView = new StatusView(context);
		statusView.setOnRetryListener(new StatusView.OnRetryListener() {
			@Override
			public void onRetry() {
				/**重新加载*/
				loadMore();
			}
		});
		
		/**浮层(加在RecyclerView的parent中)*/
		ViewGroup parent = (ViewGroup) recyclerView.getParent();
		// When the RecyclerView has no parent yet, overlayLayout stays null.
		if (parent != null) {
			overlayLayout = new RelativeLayout(context);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			overlayLayout.setLayoutParams(layoutParams);
			// Clickable, so touches landing on the overlay are consumed there rather than passed
			// to views behind it.
			overlayLayout.setClickable(true);
			parent.addView(overlayLayout);
		}
	}
	
	/**
	 * Example: a first page of 20 with hasMore true shows the data status, sets idle and leaves 21
	 * rows; a later empty page with hasMore false only sets load-end, so the footer shows its end
	 * view.
	 */
	public void addItems(List<B> data, boolean hasMore){
		/**判断是不是初始状况*/
		if (items.isEmpty()) {
			if (data == null || data.isEmpty()) {
				statusView.showStatus(overlayLayout, StatusView.STATUS_EMPTY);
			} else {
				statusView.showStatus(overlayLayout, StatusView.STATUS_DATA);
			}
		}
		/**数据不为空*/
		if (data != null && data.size() > 0) {
			/**根据是否有更多数据，判断LOAD的状态*/
			if (hasMore) {
				setLoadState(STATE_IDLE);
			} else {
				setLoadState(STATE_LOAD_END);
			}
			for (B b : data) {
				items.add(b);
			}
			notifyDataSetChanged();
		} else {
			// An empty page ends the loading state too, so the footer spinner stops.
			setLoadState(hasMore ? STATE_IDLE : STATE_LOAD_END);
			notifyDataSetChanged();
		}
	}
	
	/**加载animation*/
	public void showLoading() {
		// Only the first page shows loading on the overlay; later pages show it in the footer via
		// loadMore.
		if (items.isEmpty()) {
			statusView.showStatus(overlayLayout, StatusView.STATUS_LOADING);
		}
	}

	protected void setLoadState(int state) {
		loadState = state;
	}
    /**清空数据*/
	public void reset() {
		if (items != null) {
			items.clear();
		}
		// Back to 0 so the end-of-list check cannot match against the old list before the next
		// scroll.
		lastVisiblePosition = 0;
		setLoadState(STATE_IDLE);
		notifyDataSetChanged();
	}

	public void loadMore() {
		/**无网络，不加载*/
		if (!NetworkUtil.isNetworkAvailable(context)) {
			return;
		}
		// With no data yet the overlay shows the load-start status and there is no footer;
		// otherwise the footer switches to its spinner. No data is requested in this method.
		if (items.isEmpty()) {
			setLoadState(STATE_IDLE);
			statusView.showStatus(overlayLayout, StatusView.STATUS_LOAD_START);
		} else {
			setLoadState(STATE_LOADING);
			notifyDataSetChanged();
		}
	}
	
	/**用户继承，为了采用不同的页面*/
	protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);
	/**绑定数据条目*/
	public abstract void bindItemViewHolder(final RecyclerView.ViewHolder holder, int position);
	/*条目点击事件*/
	protected abstract void onDataItemClick(View v, int position);

	/**A data row from this layout whose taps go to onDataItemClick*/
	protected RecyclerView.ViewHolder createClickableHolder(int layoutId, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
		final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
		};
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time, so it reflects inserts or removals since binding; it can be
				// RecyclerView.NO_POSITION while the row is being removed.
				onDataItemClick(v, holder.getAdapterPosition());
			}
		});
		return holder;
	}
	
	/**最后一项(表尾)*/
	protected class FootViewHolder extends RecyclerView.ViewHolder {
		
		private LinearLayout footLayout;
		private LinearLayout loadingLayout;
		private ImageView progressImage;
		private LinearLayout loadEndLayout;

		public FootViewHolder(View view) {
			super(view);
			footLayout = (LinearLayout) view.findViewById(R.id.ll_foot);
			loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
			progressImage = (ImageView) view.findViewById(R.id.iv_progress);
			loadEndLayout = (LinearLayout) view.findViewById(R.id.ll_load_end);
		}
        /**根据状态，展现in line组建*/
		public void bindState() {
			// Error and empty states fall to the default branch and hide the footer, like idle.
			switch (loadState) {
			case STATE_LOADING:
				footLayout.setVisibility(View.VISIBLE);
				loadEndLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				setLoadingAnimation(progressImage, true);
				break;
			case STATE_LOAD_END:
				footLayout.setVisibility(View.VISIBLE);
				loadEndLayout.setVisibility(View.VISIBLE);
				loadingLayout.setVisibility(View.GONE);
				setLoadingAnimation(progressImage, false);
				break;
			default:
				/**STATE_IDLE*/
				footLayout.setVisibility(View.GONE);
				break;
			}
		}
	}
}
