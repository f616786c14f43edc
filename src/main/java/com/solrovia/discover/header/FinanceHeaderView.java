/*
 * Builds a header showing three stock index rows, each with a name, index, change, rate and a rise
 * or fall icon. The constructor inflates the layout, attaches tap handlers and starts a request
 * through WeatherRequestor. On success the returned FinanceBean is stored and bound; on failure
 * the header is hidden. Night-mode and finance-update events, registered from the base
 * constructor, restyle the view or re-request the data. removeEvent must be called to stop
 * receiving events.
 */
package com.solrovia.discover.header;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.analytics.Analytics;
import com.solrovia.commonlib.CommonApp;
import com.solrovia.commonlib.events.AppEvent;
import com.solrovia.commonlib.events.EventManager;
import com.solrovia.commonlib.requestor.Requestor;
import com.solrovia.discover.R;
import com.solrovia.discover.bean.FinanceBean;
import com.solrovia.discover.business.WeatherRequestor;
import com.solrovia.discover.util.JumpUtil;
import com.solrovia.mobo.sdk.statistics.StatisticsUtil;
import com.solrovia.mobo.sdk.util.time.DateUtil;

public class FinanceHeaderView extends BaseNightModeView {

    /**
     * Shown or hidden together with financeRow: both are hidden when a request fails and both are
     * shown after a successful bind.
     */
    private LinearLayout container;

    private RelativeLayout financeRow;

    private RelativeLayout shanghaiView;

    private View rootView;

	private Context context;

    /**
     * Stays null until the first successful request, so the tap handlers do nothing before data
     * arrives.
     */
    private FinanceBean data;

    private TextView shNameText;

    private TextView shIndexText;

    private TextView shChangeText;

    private TextView shRateText;

    private ImageView shIcon;

    private RelativeLayout shenzhenView;

    private TextView szNameText;

    private TextView szIndexText;

    private TextView szChangeText;

    private TextView szRateText;

    private ImageView szIcon;

    private RelativeLayout chinextView;

    private TextView cyNameText;

    private TextView cyIndexText;

    private TextView cyChangeText;

    private TextView cyRateText;

    private ImageView cyIcon;

    private TextView updateTimeText;

    private View leftLine;

    private View rightLine;

    private TextView updateTimeLineText;

    /**
     * 构造方法
     **/
    public FinanceHeaderView(Context context) {
        // By this point the base constructor has already registered for events, so an event
        // delivered that early would see context and views still null.
        this.context = context;
        init();
    }

    /******************************************************************************************************/
    // 加载布局
    public void init() {
        // Order matters: the listeners dereference the inflated views, and loadData's callbacks
        // bind into them.
        inflateView();
        bindClickListeners();
        loadData();
    }

    /******************************************************************************************************/
    // 初始化各部件view
    private void inflateView() {
        // The view is inflated with the application context and no parent; getView hands it to the
        // caller to attach.
        rootView = View.inflate(CommonApp.context, R.layout.local_tab_finance_item, null);
        // If inflation yields null, every view field stays null, and loadData and bindData skip
        // their work.
        if (rootView != null) {
            container = (LinearLayout) rootView.findViewById(R.id.lay);
            financeRow = (RelativeLayout) rootView.findViewById(R.id.rel);
            shanghaiView = (RelativeLayout) rootView.findViewById(R.id.shview);
            shNameText = (TextView) rootView.findViewById(R.id.tv_shdata_name);
            shIndexText = (TextView) rootView.findViewById(R.id.tv_shdata_index);
            shIcon = (ImageView) rootView.findViewById(R.id.shdata_img);
            shChangeText = (TextView) rootView.findViewById(R.id.tv_shdata_change);
            shRateText = (TextView) rootView.findViewById(R.id.tv_shdata_rate);

            shenzhenView = (RelativeLayout) rootView.findViewById(R.id.szview);
            szNameText = (TextView) rootView.findViewById(R.id.tv_szdata_name);
            szIndexText = (TextView) rootView.findViewById(R.id.tv_szdata_index);
            szIcon = (ImageView) rootView.findViewById(R.id.szdata_img);
            szChangeText = (TextView) rootView.findViewById(R.id.tv_szdata_change);
            szRateText = (TextView) rootView.findViewById(R.id.tv_szdata_rate);

            chinextView = (RelativeLayout) rootView.findViewById(R.id.cyview);
            cyNameText = (TextView) rootView.findViewById(R.id.tv_cydata_name);
            cyIndexText = (TextView) rootView.findViewById(R.id.tv_cydata_index);
            cyIcon = (ImageView) rootView.findViewById(R.id.cydata_img);
            cyChangeText = (TextView) rootView.findViewById(R.id.tv_cydata_change);
            cyRateText = (TextView) rootView.findViewById(R.id.tv_cydata_rate);

            updateTimeText = (TextView) rootView.findViewById(R.id.finance_update_time);
            leftLine = rootView.findViewById(R.id.finance_left_line);
            rightLine = rootView.findViewById(R.id.finance_right_line);
            updateTimeLineText = (TextView) rootView.findViewById(R.id.finance_update_time_line);
        }
    }

    /******************************************************************************************************/
    // 为各部件添加事件
    private void bindClickListeners() {
        // Each row's handler logs the same event id to both analytics services and opens that
        // row's detail URL from the latest data.
        shanghaiView.setOnClickListener(new View.OnClickListener() { // 上证
            @Override
            public void onClick(View v) {
                if (data != null) {
                    StatisticsUtil.onEvent(context, "200050");
                    Analytics.onEvent(context, 200050);
                    JumpUtil.openWebView(data.shDetailUrl);
                }
            }
        });

        shenzhenView.setOnClickListener(new View.OnClickListener() { // 深证
            @Override
            public void onClick(View v) {
                if (data != null) {
                    StatisticsUtil.onEvent(context, "200051");
                    Analytics.onEvent(context, 200051);
                    JumpUtil.openWebView(data.szDetailUrl);
                }
            }
        });

        chinextView.setOnClickListener(new View.OnClickListener() { // 创业板
            @Override
            public void onClick(View v) {
                if (data != null) {
                    StatisticsUtil.onEvent(context, "200052");
                    Analytics.onEvent(context, 200052);
                    JumpUtil.openWebView(data.cyDetailUrl);
                }
            }
        });
    }

    /******************************************************************************************************/
    // 向服务器请求服务器返回数据
    private void loadData() {
        // Each call starts a new request, and a later success overwrites data. This path is also
        // used when UPDATE_FINANCE_HEADER_INFO arrives.
        if (rootView != null) {
        	new WeatherRequestor(context).request(new Requestor.RequestCallback() {
				@Override
				public void onSuccess(Requestor request, String result) {
					// Data is read only when the callback comes from a WeatherRequestor, because
					// getFinanceBean exists only on that type.
					if (request instanceof WeatherRequestor) {
						data = ((WeatherRequestor) request).getFinanceBean();
						bindData();
					}
				}
				
				@Override
				public void onFailure(Requestor request, int statusCode, String error) {
					// On failure both containers are hidden, even if an earlier request had
					// already shown data.
					container.setVisibility(View.GONE);
					financeRow.setVisibility(View.GONE);
				}
			});
        }
    }

    /******************************************************************************************************/
    // 显示数据
    public void bindData() {
        // This guard is the only place data is checked. applyTrendColors relies on it, because it
        // dereferences data without checking.
        if (rootView != null && data != null) {

            shNameText.setText(data.shName);
            shChangeText.setText(data.shChange);
            shRateText.setText(data.shRate);
            applyTrendColors();

            // The time shown is whatever DateUtil.getTimeText returns when binding happens; it is
            // not a value carried in the data.
            updateTimeText.setText(context.getResources().getString(R.string.finance_last_time)
                    + DateUtil.getTimeText());

            container.setVisibility(View.VISIBLE);
            financeRow.setVisibility(View.VISIBLE);

        }
    }

    /******************************************************************************************************/
    // 颜色判断
    public void applyTrendColors() {
        // A change string starting with "-" selects the fall icon and colours; anything else,
        // including "0.00" or an empty string, counts as a rise. For example, "-12.5" shows fall
        // and "3.1" shows rise. A null change string throws NullPointerException here.
        if (data.shChange.startsWith("-")) {
            // The index text is set in both branches; only the icon and the colours differ between
            // them.
            shIndexText.setText(data.shIndex);
            shIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.finance_pull));
            shIndexText.setTextColor(context.getResources().getColor(R.color.finance_fall));
            shChangeText.setTextColor(context.getResources().getColor(R.color.finance_fall));
            shRateText.setTextColor(context.getResources().getColor(R.color.finance_fall));
        } else {
            shIndexText.setText(data.shIndex);
            shIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.finance_rise));
            shIndexText.setTextColor(context.getResources().getColor(R.color.finance_rise));
            shChangeText.setTextColor(context.getResources().getColor(R.color.finance_rise));
            shRateText.setTextColor(context.getResources().getColor(R.color.finance_rise));
        }

        // The Shenzhen row's name, change and rate are set here rather than in bindData, unlike
        // the Shanghai row.
        szNameText.setText(data.szName);
        szChangeText.setText(data.szChange);
        szRateText.setText(data.szRate);

        // Same rule as the Shanghai row: a leading "-" means fall.
        if (data.szChange.startsWith("-")) {
            szIndexText.setText(data.szIndex);
            szIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.finance_pull));
            szIndexText.setTextColor(context.getResources().getColor(R.color.finance_fall));
            szChangeText.setTextColor(context.getResources().getColor(R.color.finance_fall));
            szRateText.setTextColor(context.getResources().getColor(R.color.finance_fall));
        } else {
            szIndexText.setText(data.szIndex);
            szIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.finance_rise));
            szIndexText.setTextColor(context.getResources().getColor(R.color.finance_rise));
            szChangeText.setTextColor(context.getResources().getColor(R.color.finance_rise));
            szRateText.setTextColor(context.getResources().getColor(R.color.finance_rise));
        }

        cyNameText.setText(data.cyName);
        cyChangeText.setText(data.cyChange);
        cyRateText.setText(data.cyRate);

        // Same rule again for the third row.
        if (data.cyChange.startsWith("-")) {
            cyIndexText.setText(data.cyIndex);
            cyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.finance_pull));
            cyIndexText.setTextColor(context.getResources().getColor(R.color.finance_fall));
            cyChangeText.setTextColor(context.getResources().getColor(R.color.finance_fall));
            cyRateText.setTextColor(context.getResources().getColor(R.color.finance_fall));
        } else {
            cyIndexText.setText(data.cyIndex);
            cyIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.finance_rise));
            cyIndexText.setTextColor(context.getResources().getColor(R.color.finance_rise));
            cyChangeText.setTextColor(context.getResources().getColor(R.color.finance_rise));
            cyRateText.setTextColor(context.getResources().getColor(R.color.finance_rise));
        }
    }

    /******************************************************************************************************/
    // 页面夜间模式
    public void applyNightMode() {
        // The same resource ids are applied whatever the current mode is, so any difference
        // between day and night comes from how those resources resolve. This requires rootView to
        // be non-null.
        rootView.setBackgroundColor(context.getResources().getColor(R.color.common_white_background));
        shanghaiView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_list_item_bg));
        shenzhenView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_list_item_bg));
        chinextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_list_item_bg));
        shNameText.setTextColor(context.getResources().getColor(R.color.finance_name));
        szNameText.setTextColor(context.getResources().getColor(R.color.finance_name));
        cyNameText.setTextColor(context.getResources().getColor(R.color.finance_name));
        updateTimeText.setBackgroundColor(context.getResources().getColor(R.color.common_white_background));
        updateTimeText.setTextColor(context.getResources().getColor(R.color.finance_update_time));
        leftLine.setBackgroundColor(context.getResources().getColor(R.color.finance_line));
        rightLine.setBackgroundColor(context.getResources().getColor(R.color.finance_line));
        updateTimeLineText.setBackgroundColor(context.getResources().getColor(R.color.finance_line));
    }

    /******************************************************************************************************/
    public View getView() {
        // Null if inflation failed; HeaderViewFactory checks for this before adding the header.
        return rootView;
    }

    /******************************************************************************************************/
    @Override
    public void onEvent(AppEvent event, Intent intent) {
        // Only these two event types are handled; any other event that reaches this method is
        // ignored.
        if (event == AppEvent.NIGHT_MODE) {
            applyNightMode();
        }else if (event == AppEvent.UPDATE_FINANCE_HEADER_INFO) {
			loadData();
		}
    }
    @Override
    public void addEvent() {
    	super.addEvent();
    	// This is called from the base constructor, before context is assigned, so registration
    	// must rely only on this. removeEvent below unregisters this event too.
    	EventManager.register(AppEvent.UPDATE_FINANCE_HEADER_INFO, this);
    }

    @Override
    public void removeEvent() {
    	// Calls the base method first to drop the night-mode subscription, then drops the
    	// finance-update subscription.
    	super.removeEvent();
    	EventManager.unregister(AppEvent.UPDATE_FINANCE_HEADER_INFO, this);
    }
}
