package com.solrovia.commonlib.events;

/**
 * Constants are single instances compared by identity. ordinal() follows declaration order, so
 * inserting one above others shifts every later ordinal, and renaming one changes the string
 * valueOf accepts.
 */
public enum AppEvent {
	WIFI_CONNECTED, // wifi连接
	WIFI_DISCONNECTED, // wifi断开
	// 登录成功
	ACCOUNT_LOGIN_SUCCESS,
	// 评论成功
	ACCOUNT_COMMENT_SUCCESS,
	// 点赞成功
	ACCOUNT_PRAISE_SUCCESS,
	// 评论点赞成功
	ACCOUNT_Comment_PRAISE_SUCCESS,
	// 网络可用
	NETWORK_AVAILABLE,
	// 个人资料修改
	ACCOUNT_USERINFO_UPDATE,
	// 请求个人资料
	REQUEST_ACCOUNT_USERINFO,

	ACCOUNT_SIGN_BYHAND,// 手动签到
	DISCOVER_REFRESH_OVER,// 就就看完刷新

	EVENT_FILESHARE_RECEIVE_FILEINFO, // 收到文件信息（文件名，大小等），供广播接受者弹出提示框之用
	EVENT_FILESHARE_DOWNLOAD_CHANGED, // 文件下载过程中进度改变
	EVENT_FILESHARE_SENDED_CHANGED, // 文件发送过程中进度改变
	EVENT_FILESHARE_SENDER_STATE_CHANGED, // files record表中的sender state改变
	EVENT_FILESHARE_RECEIVE_STATE_CHANGED, // files record表中的receiver
											// state改变
	EVENT_FILESHARE_ERROR, // 错误超时等原因引起的文件删除引起的发送下载终止
	EVENT_FILESHARE_NOT_ENOUGH_SPACE, // 下载时空间不足通知接收方

	EVENT_FILESHARE_RECEIVER_DOWNLOAD_ACTIVITY_CLOSED,
	EVENT_FILESHARE_SEND_FILE_ACTIVITY_CLOSED,

	SPLASH_DOWNLOAD_COMPLETE, // 启动页下载成功

	BUTTON_DOWNLOADING_STATE, // 正在下载

	BUTTON_PAUSE, // 暂停

	BUTTON_DOWNLOAD_STATE, // 未启动下载

	BUTTON_INSTALL_STATE, // 安装按钮

	BUTTON_ERROR,         // 错误

	CONNECTING_STATE,     // 正在连接

	BUTTON_WATIING,      // 等待提交

	EVENT_TYPE_DELETE,   //通知删除文件

	EVENT_TYPE_UNINSTALL,    //卸载

	EVENT_TYPE_INSTALL, // 安装

	/**
	 * This is not the same constant as NETWORK_AVAILABLE despite the same note. The two are never
	 * equal, so a check against one never matches the other.
	 */
	EVENT_TYPE_NET_AVAILABLE, // 网络可用

	EVENT_TYPE_NET_UNAVAILABLE, // 网络不可用
	EVENT_TYPE_SHOW_SCROLL_GUID,//显示滚动引导
	EVENT_TYPE_UPGRADE, // 客户端升级

	EVENT_TYPE_APP_CHANGE, // 应用数据变化

	EVENT_TYPE_APKFILE_DELETE, // 应用文件删除

	EVENT_TYPE_PLUG_LONGCLICK, // tab插件长按


	AUTO_REFRESH_DISCOVER, //就就自动刷新


	// 消息中心
	ACCOUNT_MESSAGE_SUCCESS,

	HEADER_REFRESH_CLICK,
	JOKE_UP_CLICK,
	NO_PICTURE,
	COLLECTION_CLICK,
	COMMENT_UP_CLICK,
	JOKE_SEND_COMMENT,

	// 分享对话框
	SHARE_DIALOG,

	// 消息条数刷新
	SHOW_MSG_NUM,

	NIGHT_MODE, // 夜间模式
	WORD_SIZE_CHANGE, // 字体大小变化
    DISCONNECT_NEWS_NUM_CHANGE,//一键订阅条数变化
    NEWS_PUSH_SETTING, //离线资讯设置变更
    SET_DESKTOP_ICON_NUM_OFF,//关闭桌面icon数字提示
    DOWNLOAD_DISCONNECT_NEWS,//下载离线资讯

	COLLECTION_STATE,// 新闻收藏状态

	TEXT_VERTICAL_OFFSET, //竖直文字置顶偏移

	OPEN_CUSTOM_MENU_TAB, //打开了编辑模式

	CLOSE_CUSTOM_MENU_TAB, // 退出了编辑模式

	CLOSE_CUSTOM_MENU_TAB_DATA_SUCCESS, // 退出了编辑模式,数据持久化成功

	LOCATION_SUCCESS,

	LOCATION_FAIL,

	CUSTOM_EDIT_MODE,

	CUSTOM_NEW_MESSAGE,


    //股票---------------------
	APY_SUCCESS,
    APY_FAIL,
    FEEDBACK_REPLY,
    /**不喜新闻*/
    DISLIKE_NEWS,
    HAVE_CLICK,//已经点击过
    ACCOUNT_MOBILE_BOUND,///第三方登陆仍未绑定手机号码
    DISCOVER_TAB_CHANGE,//群投状态切换
    BOTTOM_TAB_CHANGE,//底部Tab切换
    MY_JOKE_SEND_SUCCESS,//吐槽发送成功
    /**付费购买成功*/
    READ_PAY_FOR_CHAPTER,//付费成功发送消息
    /**看完广告刷新小说线章节*/
    READ_FRAGMENT_REFRESH,//读书频道刷新
    SHARE_SUCCESS,//分享发送成功
    SIGN_SUCCESS,//签到成功
    ANIMATION_END,//动画结束
    UPDATE_CONSTANT_NOTIFICATION,//通知常驻通知
    UPDATE_WEATHER_INFO, //更新天气
    //股票---------------------

    POST_CONCERN,


	SELECT_SUBSCRIPTION_FRAGMENT,
	REQUEST_SUBSCRIPTION_NULL,
	FINISH_SELECT_SUBSCRIPTION,
	IS_HAVE_NEW_ACTION,
	HOME_REFRESH,
	EXIT_ADD_SUBSCRIPTION,
	SWITCH_CITY,
	SUBSCRIPTION_STATUS_CHANGE,
	/**
	 * Distinct from NIGHT_MODE; code that matches one of them does not react to the other.
	 */
	SETTING_NIGHT_MODE,
	EXIT_PAGEIMAGE_ACTIVITY,
	EXIT_HOMEPAGE_BY_CHANGE,
	START_READ_NEWS_ITEM,
	BAIDUTTS_PLAY_STATE,
	START_READ_TOPIC_ITEM,
	BAIDUTTS_READING_NEW_INFO,
	BAIDUTTS_READING_MODE,
	SHRINK_FLOATVIEW,
	READ_CHANGDU_BOOK,
	MAIN_INTO_CHANGDU_SDK,
	//背景切换
	MAIN_INDEX_NEWS_NUM_TIP, //头条新闻更新重置标志位
	CHANGE_FLEXIBLE_IMAGE,
	CHANGE_PICTURE_MODE,
	POST_READ_PROGRESS,
	//阅读完成事件
	READ_RECOMMEND_MORE,//展开热门推荐
	READ_HIDE_MORE,//查看更多栏点关闭关闭
	READ_SHOW_MORE,//查看更多栏点关闭弹出菜单
	//main
	SHOW_MAIN_ACCOUNT_REDPOINT,
	VIDEO_BROWSE_REFRESH,
	NEWPULLDOWNLIST_REGRESH_STATE,
	H5_GAME_SWIPER_START,
	H5_GAME_SWIPER_END,
	VIDEO_EVENT_MOBILE_NET,//视频播放状态下，WiFi切换到移动网络
	SET_NEW_PASSWORD_SUCCESS,//设置新密码成功
	ACCOUNT_SCROLLVIEW_LISTENER,

	UMENG_SHARE_DIALOG_DISMISS,
	GET_WEIXIN_ACCOUNT_INFO,
	WXIN_ACCOUNT_INFO,
	REQUEST_CONFIG_ACT_SUCESS,
	WEB_BIND_WXIN_SUCCESS,
	VIDEO_PLAY_STATE,
	GO_TO_RED_PAPER,
	CASH_SUCCESS,
	TASK_HALL_GOTO_MAIN,
	ONE_MINUTE_TIP,
	UPDATE_GIFT,
	UPDATE_GIFT_STATE,

    UPDATA_NEWS_DETAILS, //小悬停接收消息
    CANCEL_GIFT_NOTIFICATION, //取消通知
    EDIT_NOTIFICATION, //修改通知
    MESSAGE_LOAD_SUCCESS,
    NOTIFY_LOAD_SUCCESS,//提现列表请求成功id
    //首页
    UPDATE_FINANCE_HEADER_INFO,//更新金融头部信息
    UPDATE_USER_INCOME, //更新用户收入
    /**
     * Adding new constants after this one leaves every existing ordinal unchanged. The trailing
     * comma before the closing brace is legal in an enum.
     */
    UPDATE_EDIT_JOKE_SHOW_STATE, //更新热聊和我的吐槽是否可见

}
