/*
 * Builds the rows of an account menu list and routes taps on them to other screens. A fixed array
 * of string resource ids becomes ActionItem rows, filtered by server config values and a
 * task-pending flag, and rows are drawn with a view holder. The constructor fills the items,
 * registers for app events, attaches itself to the ListView as both click listener and adapter,
 * and then requests the task state. A successful reply sets taskPending and rebuilds the list,
 * which is the only way the invitation-code row can appear. Most entries check the network first
 * and then login, showing a toast or starting login instead of opening the screen.
 */
package com.solrovia.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrovia.account.activity.ActionActivity;
import com.solrovia.account.activity.ExchangeMallActivity;
import com.solrovia.account.activity.FeedbackFragmentActivity;
import com.solrovia.account.activity.SimpleWebViewActivity;
import com.solrovia.account.bean.ActionItem;
import com.solrovia.account.business.AccountBusiness;
import com.solrovia.account.business.TaskStateResponse;
import com.solrovia.account.config.WebUrls;
import com.solrovia.account.invitation.InvitationInfo;
import com.solrovia.account.invitation.InvitationInfoProvider;
import com.solrovia.account.login.UserLoginActivity;
import com.solrovia.account.offline.read.ReadModeHelper;
import com.solrovia.account.user.AccountManager;
import com.solrovia.account.usertask.TaskHallActivity;
import com.solrovia.analytics.AnalyticsReporter;
import com.solrovia.commonlib.CommonLib;
import com.solrovia.commonlib.ImplicitStatic;
import com.solrovia.commonlib.events.AppEvent;
import com.solrovia.commonlib.events.EventCenter;
import com.solrovia.commonlib.events.EventObserver;
import com.solrovia.commonlib.requestor.AbstractRequestor;
import com.solrovia.commonlib.utils.DeviceInfo;
import com.solrovia.commonlib.utils.PreferenceUtil;
import com.solrovia.commonlib.utils.UrlBuilder;
import com.solrovia.mobo.sdk.config.ServerConfig;
import com.solrovia.mobo.sdk.statistics.StatisticsUtil;
import com.solrovia.mobo.sdk.util.NetworkUtil;
import com.solrovia.mobo.sdk.util.ToastUtil;
import com.solrovia.resmodule.UrlConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的按钮列表adapter
 * 
 */
public class AccountListAdapter extends BaseAdapter implements EventObserver
{
	/**
	 * Used for resources, toasts and starting activities; startLogin can only open the login
	 * screen when this is an Activity.
	 */
	private Context context;
	private List<ActionItem> items = new ArrayList<ActionItem>();
	private ListView listView;
	/**
	 * Order of the rows as shown; each id is both the row title and the key that visibility, tips,
	 * dividers and click handling branch on.
	 */
	private int[] strIds = { 
			R.string.mission_magic_bean, 
			R.string.exchange_mall, 
			R.string.invite_friends,
			R.string.account_write_invitation_code,
			R.string.my_joker_title,
			R.string.no_network_read, 
			R.string.account_action,
			R.string.my_feedback };
	private int actionNum = 0;// 活动消息数
	/**
	 * Last counts received with IS_HAVE_NEW_ACTION, kept so sendStatus can broadcast them again
	 * after a night mode refresh.
	 */
	private int countNum = 0;
	/**
	 * False until a task state reply arrives, so the invitation-code row starts hidden.
	 */
	private boolean taskPending = false;

	public AccountListAdapter(Context context, ListView listView)
	{
		super();
		this.context = context;
		this.listView = listView;
		// Items are filled before setAdapter, so the first layout already has its rows.
		this.rebuildItems();
		this.addEvent();
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				AccountListAdapter.this.onViewClick(position);
			}
		});
		this.listView.setAdapter(this);

		// Asynchronous; the list changes later, only if the request succeeds.
		loadTaskState();
	}

	/**
	 * Clears and refills items from strIds, resetting every dot to false and recomputing tips, so
	 * dots or removals set through updateItem do not survive a rebuild. Example: with the
	 * invite-friends config value not "true" and taskPending false, the eight ids yield six rows.
	 */
	public void rebuildItems()
	{
		if (this.items != null && this.items.size() > 0)
		{
			this.items.clear();
		}
		int size = this.strIds.length;
		for (int i = 0; i < size; i++)
		{
			ActionItem item = new ActionItem();
			item.strId = strIds[i];
			item.isShowPoint = false;
			item.rightTip = this.getTipText(item.strId);
			if (this.isItemVisible(item))
			{
				this.items.add(item);
			}
		}
	}

	/**
	 * Only the first four ids have a tip; every other row gets an empty string, which also clears
	 * text left in a recycled row.
	 */
	public String getTipText(int strId)
	{
		String tip = "";
		if (strId == R.string.mission_magic_bean)
		{
			tip = this.context.getResources().getString(
					R.string.mission_magic_bean_tip);
		} 
		else if (strId == R.string.exchange_mall)
		{
			tip = this.context.getResources().getString(
					R.string.exchange_mall_tip);
		} 
		else if(strId == R.string.invite_friends)
		{
			tip = this.context.getResources().getString(
					R.string.invite_friends_tip);
		}
		else if(strId == R.string.account_write_invitation_code)
		{
			tip = this.context.getResources().getString(
					R.string.account_invitation_code_tip);
		}
		return tip;
	}

	/**
	 * Pairs with removeEvent, which unregisters the same five events; onEvent acts on only three
	 * of them.
	 */
	public void addEvent()
	{
		EventCenter.register(AppEvent.BUTTON_INSTALL_STATE, this);
		EventCenter.register(AppEvent.EVENT_TYPE_DELETE, this);
		EventCenter.register(AppEvent.NIGHT_MODE, this);
		EventCenter.register(AppEvent.FEEDBACK_REPLY, this);
		EventCenter.register(AppEvent.IS_HAVE_NEW_ACTION, this);
	}

	public void removeEvent()
	{
		EventCenter.unregister(AppEvent.BUTTON_INSTALL_STATE, this);
		EventCenter.unregister(AppEvent.EVENT_TYPE_DELETE, this);
		EventCenter.unregister(AppEvent.NIGHT_MODE, this);
		EventCenter.unregister(AppEvent.FEEDBACK_REPLY, this);
		EventCenter.unregister(AppEvent.IS_HAVE_NEW_ACTION, this);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.getItemBean(position);
	}
	
	public ActionItem getItemBean(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just its position in the filtered list, so it changes when rows are hidden
		// or shown.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		// A new row is inflated only when there is no recycled view; its child views are cached in
		// a ViewHolder stored as the view's tag.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.account_listview_item,
					null);
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.action_icon);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.action_textview);
			viewHolder.pointView = (ImageView) convertView
					.findViewById(R.id.action_point);
			viewHolder.mdIcon = (ImageView) convertView
					.findViewById(R.id.action_md);
			viewHolder.rightTitle = (TextView) convertView
					.findViewById(R.id.action_right_title);
			viewHolder.divider = convertView.findViewById(R.id.divider);
			viewHolder.dividerLine = convertView.findViewById(R.id.divider_line);
			convertView.setTag(viewHolder);
		} 
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The exchange mall and invitation-code rows show the wide divider and no line; every
		// other row shows a line except the last. Example: with six rows, position 5 gets no line.
		ActionItem item = this.getItemBean(position);
		if(item.strId == R.string.exchange_mall ||
				item.strId == R.string.account_write_invitation_code)
		{
			viewHolder.divider.setVisibility(View.VISIBLE);
			viewHolder.dividerLine.setVisibility(View.GONE);
		}
		else
		{
			viewHolder.divider.setVisibility(View.GONE);
			if(position == this.getCount() - 1)
			{
				viewHolder.dividerLine.setVisibility(View.GONE);
			}
			else
			{
				viewHolder.dividerLine.setVisibility(View.VISIBLE);
			}
		}
		
		// setText with an int resolves the string resource, so strId doubles as the title.
		viewHolder.title.setText(item.strId);
		if (item.isShowPoint)
		{
			viewHolder.pointView.setVisibility(View.VISIBLE);
		} 
		else
		{
			// INVISIBLE rather than GONE keeps the dot's space, so titles stay aligned whether or
			// not the dot shows.
			viewHolder.pointView.setVisibility(View.INVISIBLE);
		}
		viewHolder.rightTitle.setText(item.rightTip);
		return convertView;
	}

	static class ViewHolder
	{
		ImageView icon, pointView, mdIcon;
		View divider, dividerLine;
		TextView title, rightTitle;
	}

	/**
	 * position indexes the filtered items, not strIds, so the branch is chosen by the row's id.
	 * Both the mission row and the upgrade id lead to the task hall; an id with no branch does
	 * nothing.
	 */
	private void onViewClick(int position)
	{
		int strId = this.getItemBean(position).strId;
		if (strId == R.string.exchange_mall)
		{
			openExchangeMall();
		} 
		else if (strId == R.string.my_joker_title)
		{
			openJokes();
		} 
		else if (strId == R.string.no_network_read)
		{
			openDisconnectNews();
		} 
		else if (strId == R.string.account_action)
		{
			openAction();
		}
		else if (strId == R.string.invite_friends)
		{
			openWebPage();
		} 
		else if (strId == R.string.my_feedback)
		{
			this.openFeedback();
		} 
		else if (strId == R.string.mission_magic_bean)
		{
			this.openTaskHall();
		} 
		else if (strId == R.string.account_write_invitation_code)
		{
			openRedPaper();
		} 
		else if (strId == R.string.account_how_to_upgrade)
		{
			openTaskHall();
		}

	}

	/**
	 * Created with no Looper argument, so it handles messages on the thread that built the
	 * adapter.
	 */
	Handler messageHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:
			{
				break;
			}
			}
		}
	};

	@Override
	public void onEvent(AppEvent appEvent, Intent data)
	{
		// Feedback replies are posted to the handler as message 1.
		if (appEvent == AppEvent.FEEDBACK_REPLY)
		{
			messageHandler.sendEmptyMessage(1);
		} 
		else if (appEvent == AppEvent.IS_HAVE_NEW_ACTION)
		{
			if (data != null)
			{
				// Missing keys read as 0, so an event without extras resets both counts.
				actionNum = this.readIntExtra(data, "actnum");
				countNum = this.readIntExtra(data, "count");
			}
		} 
		else if (appEvent == AppEvent.NIGHT_MODE)
		{
			this.refreshOnNightMode();
		}
	}
	
	/**
	 * Returns 0 for a null intent or an absent key.
	 */
	private int readIntExtra(Intent intent, String key)
	{
		return intent != null ? intent.getIntExtra(key, 0) : 0;
	}

	/**
	 * 启动登录界面
	 */
	public void startLogin()
	{
		Intent intent = new Intent(this.context, UserLoginActivity.class);
		// Request code 1000 lets the Activity's onActivityResult recognise the login result; from
		// a non-Activity context no login screen opens.
		if ((this.context instanceof Activity))
		{
			((Activity) this.context).startActivityForResult(intent,
					1000);
		}
	}

	/**
	 * 打开活动中心
	 */
	public void openAction()
	{
		// Order matters: without a network it toasts and stops, even for logged-in users; only
		// with a network does login decide between the screen and startLogin.
		if (!NetworkUtil.isNetworkAvailable(this.context))
		{
			ToastUtil.show(this.context,
					this.context.getString(R.string.user_no_network));
		}
		else if (AccountManager.isLoggedIn())
		{
			StatisticsUtil.onEvent(context, "100425");
			AnalyticsReporter.onEvent(context, 100425);
			Intent actionIntent = new Intent(this.context, ActionActivity.class);
			this.context.startActivity(actionIntent);
		} 
		else
		{
			this.startLogin();
		}
	}

	/**
	 * 打开我的段子
	 */
	public void openJokes()
	{
		if (!NetworkUtil.isNetworkAvailable(this.context))
		{
			ToastUtil.show(this.context,
					this.context.getString(R.string.user_no_network));
		}
		else if (AccountManager.isLoggedIn())
		{
			// The target is started by class name string, so this module does not need that
			// activity class to compile.
			ImplicitStatic.startImplicitActivity(this.context,
					"com.solrovia.discover.activity.MyJokesActivity");
			StatisticsUtil.onEvent(this.context, "151201");
			AnalyticsReporter.onEvent(this.context, 151201);
		} 
		else
		{
			this.startLogin();
		}
	}
	

	/**
	 * 打开断网阅读
	 */
	public void openDisconnectNews()
	{
		// The statistics are recorded before branching, so every tap counts; the reading screen
		// opens only when offline news is cached, otherwise the cache screen opens, with no
		// network or login check.
		StatisticsUtil.onEvent(this.context, "151013");
		AnalyticsReporter.onEvent(this.context, 151013);
		if (ReadModeHelper.hasOfflineNews())
		{
			ImplicitStatic.startImplicitActivity(this.context,
					"com.solrovia.discover.activity.ReadDisconnectNewsActivity");
		} 
		else
		{
			ImplicitStatic.startImplicitActivity(this.context,
					"com.solrovia.discover.activity.DisconnectCacheActivity");
		}
	}

	/**
	 * 打开意见反馈
	 */
	private void openFeedback()
	{
		// Needs only a network, not a login, and uses a different toast text from the entries
		// above.
		if (!NetworkUtil.isNetworkAvailable(this.context))
		{
			ToastUtil.show(this.context, this.context
					.getString(R.string.connect_wif_network_unavailable));
			return;
		}
		StatisticsUtil.onEvent(this.context, "150202");
		AnalyticsReporter.onEvent(this.context, 150202);
		this.context.startActivity(new Intent(this.context,
				FeedbackFragmentActivity.class));
	}

	/**
	 * 打开红包让利
	 */
	private void openRedPaper()
	{
		if (NetworkUtil.isNetworkAvailable(this.context))
		{
			// Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK because
			// it is not an Activity.
			Intent appIntent = new Intent(
					CommonLib.appContext,
					SimpleWebViewActivity.class);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// With no current user nothing happens; after launching, the entrance preference is
			// cleared and GO_TO_RED_PAPER is fired.
			if (AccountManager.getCurrentUser() != null)
			{
				appIntent.putExtra("account", AccountManager.getCurrentUser().account);
				appIntent.putExtra("URL", this.buildWebUrl());
				appIntent.setPackage(CommonLib.appContext
						.getPackageName());
				CommonLib.appContext.startActivity(appIntent);

				StatisticsUtil.onEvent(context, "150612");
				AnalyticsReporter.onEvent(context, 150612);
				PreferenceUtil.putBoolean(this.context, "RED_PAPER_ENTRANCE", false);
				EventCenter.fireEvent(AppEvent.GO_TO_RED_PAPER);
			}
		}
		else
		{
			ToastUtil.show(this.context, this.context
					.getString(R.string.connect_wif_network_unavailable));
		}
	}

	/**
	 * 打开邀请好友页面
	 */
	private void openWebPage()
	{
		if (NetworkUtil.isNetworkAvailable(this.context))
		{
			// Like openRedPaper but started from this.context with a fixed page URL, and the
			// statistics are sent before the start rather than after it.
			Intent appIntent = new Intent(this.context, SimpleWebViewActivity.class);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (AccountManager.getCurrentUser() != null)
			{
				StatisticsUtil.onEvent(context, "150612");
				AnalyticsReporter.onEvent(context, 150612);
				appIntent.putExtra("account", AccountManager.getCurrentUser().account);
				appIntent.putExtra("URL", WebUrls.getAct2247Url());
				appIntent.setPackage(this.context.getPackageName());
				this.context.startActivity(appIntent);
			}
		}
		else
		{
			ToastUtil.show(this.context, this.context
					.getString(R.string.connect_wif_network_unavailable));
		}
	}

	private String buildWebUrl()
	{
		// Always adds cuid; account is added only for a logged-in user, and sign, invitation code
		// and time span only when invitation info exists.
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl(UrlConfig.getRebateUrl());
		InvitationInfo invitationInfo = InvitationInfoProvider
				.getInfo(this.context);
		if (AccountManager.getCurrentUser() != null)
		{
			builder.addParam("account", AccountManager.getCurrentUser().account);
		}
		if (invitationInfo != null)
		{
			builder.addParam("sign", invitationInfo.getSign());
			builder.addParam("yqCode", invitationInfo.getInvitationCode());
			builder.addParam("timespan", String.valueOf(invitationInfo.getTimeSpan()));
		}
		builder.addParam("cuid", DeviceInfo.cuid);
		return builder.toString();
	}

	/**
	 * Updates the first row whose id matches and stops; hiding removes it from items until the
	 * next rebuildItems. Example: updateItem(R.string.my_feedback, true, false) shows the feedback
	 * dot. The list is redrawn only when a row was found.
	 */
	public void updateItem(int strId, boolean isShowPoint,
			boolean isHideItem)
	{
		boolean isChange = false;
		Iterator<ActionItem> it = this.items.iterator();
		while (it.hasNext())
		{
			ActionItem item = it.next();
			if (item.strId == strId)
			{
				isChange = true;
				item.isShowPoint = isShowPoint;
				item.isHideItem = isHideItem;
				if (item.isHideItem)
				{
					it.remove();
				}
				break;
			}
		}
		if (isChange)
		{
			this.notifyDataSetChanged();
		}
	}

	private void refreshOnNightMode()
	{
		if (this.listView != null)
		{
			// Detaching and re-attaching the adapter makes the list build its row views again
			// instead of reusing views drawn before the mode change.
			this.listView.setAdapter(null);
			this.listView.setAdapter(this);
			// Re-broadcasts the stored counts and a feedback reply so that other listeners redraw
			// their badges after the refresh.
			this.sendStatus();
		}
	}

	public void sendStatus()
	{
		Intent intent = new Intent();
		intent.putExtra("count", this.countNum);
		intent.putExtra("actnum", this.actionNum);
		EventCenter.fireEvent(AppEvent.IS_HAVE_NEW_ACTION, intent);
		EventCenter.fireEvent(AppEvent.FEEDBACK_REPLY);
	}

	private boolean isItemVisible(ActionItem item)
	{
		// Rows with no case here are always visible.
		boolean isVisible = true;
		int strId = item.strId;
		if (strId == R.string.invite_friends)
		{
			// Config values count only when they equal the string "true"; invite friends stays
			// hidden when its value is unset, while the mission and exchange rows share one key
			// that defaults to shown.
			if (!TextUtils
					.equals("true", ServerConfig.getValue(9004, "false")))
			{
				isVisible = false;
			}
		}
		else if (strId == R.string.mission_magic_bean)
		{
			if (!TextUtils.equals("true", ServerConfig.getValue(105,
					"true")))
			{
				isVisible = false;
			}
		}
		else if (strId == R.string.exchange_mall)
		{
			if (!TextUtils.equals(
					"true", ServerConfig.getValue(105, "true")))
			{
				isVisible = false;
			}
		}
		else if(strId == R.string.account_write_invitation_code)
		{
			isVisible = taskPending;
		}
		return isVisible;
	}
	
	/**
	 * 兑换商城
	 */
	private void openExchangeMall()
	{
		if (!NetworkUtil.isNetworkAvailable(this.context))
		{
			ToastUtil.show(this.context,
					this.context.getString(R.string.user_no_network));
		} 
		else if (AccountManager.isLoggedIn())
		{
			
			// Records the event with the device cuid before opening the mall; the same
			// network-then-login order applies as in openAction.
			StatisticsUtil.onEvent(context, "200228");
			AnalyticsReporter.onSimpleEvent(this.context, 200228,
					DeviceInfo.cuid);
			
			Intent intent = new Intent(this.context, ExchangeMallActivity.class);
			this.context.startActivity(intent);
		}
		else
		{
			this.startLogin();
		}
	}
	
	private void openTaskHall()
	{
		if (!NetworkUtil.isNetworkAvailable(this.context))
		{
			ToastUtil.show(this.context,
					this.context.getString(R.string.user_no_network));
		} 
		else if (AccountManager.isLoggedIn())
		{
			// The activity is started before the statistics are sent, unlike openExchangeMall.
			Intent intent = new Intent(this.context, TaskHallActivity.class);
			this.context.startActivity(intent);
			
			

			StatisticsUtil.onEvent(context, "200160");
			AnalyticsReporter.onSimpleEvent(this.context, 200160,
					DeviceInfo.cuid);
		}
		else
		{
			this.startLogin();
		}
	}
	
	public void loadTaskState()
	{
		// On success, istaskdone 0 sets taskPending and any other value clears it, and then the
		// list is rebuilt and redrawn. A response of another type, or a failure, leaves the state
		// and the rows unchanged.
		AccountBusiness.getInstance().requestTaskState(this.context,
				25,
				new AbstractRequestor.BusinessObserver()
				{
					@Override
					public void onSuccess(AbstractRequestor response,
							String from)
					{
						if (response instanceof TaskStateResponse)
						{
							if (((TaskStateResponse) response)
									.getTaskState()
									.getIstaskdone() == 0)
							{
								taskPending = true;
							}
							else
							{
								taskPending = false;
							}
							rebuildItems();
							notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(AbstractRequestor response,
							int error,
							String errorMessage)
					{
					}
				});
	}
}
