/*
 * Defines numeric event codes as public static final int fields, with no methods and no state.
 * Each field is a compile-time constant, so Java copies its value into every class that references
 * it, and any of them can serve as a switch case label. Each name is CODE_ followed by its own
 * value, and field names must be unique within a class, so no two constants share a value while
 * that naming holds. Declaration order does not follow numeric order: runs such as 1004xx are
 * split across distant blocks, so check a new value against the whole class.
 */
package com.solrovia.commonlib.events;

/**
 * 异步event定义
 */
public class EventCodes {
    /**
     * 公众号code 100217
     */
    public static final int CODE_100217 = 100217;
    /**
     * With 100217 these form the consecutive run 100217–100225. No constant in the class has the
     * value 100226, and the next block resumes at 100227.
     */
    public static final int CODE_100218 = 100218;
    public static final int CODE_100219 = 100219;
    public static final int CODE_100220 = 100220;
    public static final int CODE_100221 = 100221;
    public static final int CODE_100222 = 100222;
    public static final int CODE_100223 = 100223;
    public static final int CODE_100224 = 100224;
    public static final int CODE_100225 = 100225;

    /*
     * 心情
     */
    public static final int CODE_100227 = 100227;
    /**
     * 100228–100230 continue the 100227 block one by one. Callers hold their own inlined copy of
     * these values, so a change here reaches them only after they are recompiled.
     */
    public static final int CODE_100228 = 100228;
    public static final int CODE_100229 = 100229;
    public static final int CODE_100230 = 100230;
    /**
     * 修改弹窗过期显示 100231
     */
    public static final int CODE_100231 = 100231;

    /**
     * 修改头像的通知
     */
    public static final int CODE_100232 = 100232;
    /**
     * 100233 has no description of its own and follows 100232 directly, ending the 1002xx range
     * before the block that starts at 100302.
     */
    public static final int CODE_100233 = 100233;

    // 搜索
    public static final int CODE_100302 = 100302;
    /**
     * 100303–100311 follow 100302 without gaps. The run continues at 100312–100318, which are
     * declared further down after 100453 rather than here.
     */
    public static final int CODE_100303 = 100303;
    public static final int CODE_100304 = 100304;
    public static final int CODE_100305 = 100305;
    public static final int CODE_100306 = 100306;
    public static final int CODE_100307 = 100307;
    public static final int CODE_100308 = 100308;
    public static final int CODE_100309 = 100309;
    public static final int CODE_100310 = 100310;
    public static final int CODE_100311 = 100311;

    /** ************************前端通知****************************************** */
    // 退出登录
    public static final int CODE_100000 = 100000;

    // 邀请码回调
    public static final int CODE_100425 = 100425;

    // code 100428, create favorite icon for popularize.
    public static final int CODE_100428 = 100428;

    //新人面板点击事件

    public static final int CODE_100429 = 100429;

    //相互交换手机番号
    public static final int CODE_100430 = 100430;

    //测试信息点数获得
    public static final int CODE_100431 = 100431;

    //看记事本
    public static final int CODE_100433 = 100433;

    //看穿衣指南
    public static final int CODE_100434 = 100434;

    //看呼吸运动
    public static final int CODE_100435 = 100435;

    //看健康点评
    public static final int CODE_100436 = 100436;

    //拖动平台
    public static final int CODE_100437 = 100437;

    //google给分数后领分
    public static final int CODE_100438 = 100438;

    // 看猫是干什么
    public static final int CODE_100439 = 100439;
    // 点击体验
    public static final int CODE_100440 = 100440;
    // 点击看视频
    public static final int CODE_100441 = 100441;
    // 侧边栏登陆按钮点击
    public static final int CODE_100442 = 100442;
    // 侧边栏WIFI按钮点击
    public static final int CODE_100443 = 100443;
    // 侧边栏今日资讯点击
    public static final int CODE_100444 = 100444;
    // 侧边栏单机小游戏点击
    public static final int CODE_100445 = 100445;
    // 侧边栏设置按钮点击
    public static final int CODE_100446 = 100446;
    // 体验区域点击
    public static final int CODE_100447 = 100447;
    // 松开触发事件
    public static final int CODE_100448 = 100448;
    //安装应用
    public static final int CODE_100449 = 100449;
    //卸载应用
    public static final int CODE_100450 = 100450;
    //开启服务
    public static final int CODE_100451 = 100451;
    //完成安装
    public static final int CODE_100452 = 100452;
    //完成卸载
    public static final int CODE_100453 = 100453;
    //values style changed
    public static final int CODE_100312 = 100312;
    //drawableObj cache delete
    public static final int CODE_100313 = 100313;
    //update sd 30days
    public static final int CODE_100314 = 100314;
    //command show
    public static final int CODE_100315 = 100315;
    //continue read command
    public static final int CODE_100316 = 100316;

    //新闻改到wifi，重新订阅
    public static final int CODE_100317 = 100317;
    /*
     *父megjk通知
     */
    public static final int CODE_100318 = 100318;

    /**
     * 100401–100424 are the part of the 1004xx range kept here. 100425–100453 are declared earlier
     * and 100454–100479 later, so check all three places before picking a value.
     */
    public static final int CODE_100401 = 100401;

    /**
     * This run skips 100405–100407, 100415 and 100421, and no constant anywhere in the class has
     * those values.
     */
    public static final int CODE_100402 = 100402;
    public static final int CODE_100403 = 100403;
    public static final int CODE_100404 = 100404;
    public static final int CODE_100408 = 100408;
    public static final int CODE_100409 = 100409;
    public static final int CODE_100410 = 100410;
    public static final int CODE_100411 = 100411;
    public static final int CODE_100412 = 100412;
    public static final int CODE_100413 = 100413;
    public static final int CODE_100414 = 100414;
    public static final int CODE_100416 = 100416;
    public static final int CODE_100417 = 100417;
    public static final int CODE_100418 = 100418;
    public static final int CODE_100419 = 100419;
    public static final int CODE_100420 = 100420;
    public static final int CODE_100422 = 100422;
    public static final int CODE_100423 = 100423;
    public static final int CODE_100424 = 100424;

    /**
     * 登录成功的通知
     */
    public static final int CODE_100001 = 100001;

    /**
     * 100504–100521 continue the 1005xx run whose first four values, 100500–100503, are declared
     * further down. Together they cover 100500 to 100521 with no gaps.
     */
    public static final int CODE_100504 = 100504;
    public static final int CODE_100505 = 100505;
    public static final int CODE_100506 = 100506;
    public static final int CODE_100507 = 100507;
    public static final int CODE_100508 = 100508;
    public static final int CODE_100509 = 100509;
    public static final int CODE_100510 = 100510;
    public static final int CODE_100511 = 100511;
    public static final int CODE_100512 = 100512;
    public static final int CODE_100513 = 100513;
    public static final int CODE_100514 = 100514;
    public static final int CODE_100515 = 100515;
    public static final int CODE_100516 = 100516;
    public static final int CODE_100517 = 100517;
    public static final int CODE_100518 = 100518;
    public static final int CODE_100519 = 100519;
    public static final int CODE_100520 = 100520;
    public static final int CODE_100521 = 100521;
    /**
     * 100600 and 100601 open the 1006xx range, which runs without gaps through 100606 in the next
     * block.
     */
    public static final int CODE_100600 = 100600;
    public static final int CODE_100601 = 100601;

    /**
     * 100602–100606 complete the 1006xx run, and no constant in the class has a higher 1006xx
     * value.
     */
    public static final int CODE_100602 = 100602;
    public static final int CODE_100603 = 100603;
    public static final int CODE_100604 = 100604;
    public static final int CODE_100605 = 100605;
    public static final int CODE_100606 = 100606;

    /**
     * 100700 stands alone here, while 100701 and 100702 follow later under their own heading, so
     * the 1007xx run is split across two places.
     */
    public static final int CODE_100700 = 100700;
    /**
     * 100454–100463 pick up right after 100453 from the earlier block. 100456 is skipped and is
     * defined nowhere in the class.
     */
    public static final int CODE_100454 = 100454;
    public static final int CODE_100455 = 100455;
    public static final int CODE_100457 = 100457;
    public static final int CODE_100458 = 100458;
    public static final int CODE_100459 = 100459;
    public static final int CODE_100460 = 100460;
    public static final int CODE_100461 = 100461;
    public static final int CODE_100462 = 100462;
    public static final int CODE_100463 = 100463;

    /**
     * 100464–100468 continue the same run without gaps.
     */
    public static final int CODE_100464 = 100464;
    public static final int CODE_100465 = 100465;
    public static final int CODE_100466 = 100466;
    public static final int CODE_100467 = 100467;
    public static final int CODE_100468 = 100468;

    /**
     * 100469–100476 extend the run further. 100477–100479 are declared much later, under the stock
     * heading.
     */
    public static final int CODE_100469 = 100469;
    public static final int CODE_100470 = 100470;
    public static final int CODE_100471 = 100471;
    public static final int CODE_100472 = 100472;
    public static final int CODE_100473 = 100473;
    public static final int CODE_100474 = 100474;
    public static final int CODE_100475 = 100475;
    public static final int CODE_100476 = 100476;

    /**
     * 100500–100503 open the 1005xx run that continues at 100504, declared further up the file.
     */
    public static final int CODE_100500 = 100500;
    public static final int CODE_100501 = 100501;
    public static final int CODE_100502 = 100502;
    public static final int CODE_100503 = 100503;

    /**
     * 通知前端发现更新
     */
    public static final int CODE_100002 = 100002;

    /*
     * 新闻地理位置
     */
    public static final int CODE_101303 = 101303;
    /**
     * 101304–101306 follow 101303 and numerically continue the 101300–101302 run, which is
     * declared below under a separate heading.
     */
    public static final int CODE_101304 = 101304;
    public static final int CODE_101305 = 101305;
    public static final int CODE_101306 = 101306;

    /*
     * H5游戏
     */
    public static final int CODE_101400 = 101400;
    /**
     * 101401–101404 follow 101400 with no gaps.
     */
    public static final int CODE_101401 = 101401;
    public static final int CODE_101402 = 101402;
    public static final int CODE_101403 = 101403;
    public static final int CODE_101404 = 101404;

    /**
     * 101500–101503 form a run with no heading of their own, placed between the 1014xx and 1016xx
     * blocks.
     */
    public static final int CODE_101500 = 101500;
    public static final int CODE_101501 = 101501;
    public static final int CODE_101502 = 101502;
    public static final int CODE_101503 = 101503;

    //问答组件
    public static final int CODE_101600 = 101600;
    /**
     * 101601–101612 follow 101600 with no gaps. The numbering continues at 101613–101619 under the
     * later stock heading.
     */
    public static final int CODE_101601 = 101601;
    public static final int CODE_101602 = 101602;
    public static final int CODE_101603 = 101603;
    public static final int CODE_101604 = 101604;
    public static final int CODE_101605 = 101605;
    public static final int CODE_101606 = 101606;
    public static final int CODE_101607 = 101607;
    public static final int CODE_101608 = 101608;
    public static final int CODE_101609 = 101609;
    public static final int CODE_101610 = 101610;
    public static final int CODE_101611 = 101611;
    public static final int CODE_101612 = 101612;

    /*
     * 评论步骤
     * */
    public static final int CODE_100701 = 100701;
    /**
     * 新闻评论完成刷新
     */
    public static final int CODE_100702 = 100702;

    /**
     * 100801–100803 form a consecutive run with no description of their own.
     */
    public static final int CODE_100801 = 100801;
    public static final int CODE_100802 = 100802;
    public static final int CODE_100803 = 100803;
    /**
     * 社交弹窗
     */
    public static final int CODE_100900 = 100900;
    /**
     * 100901 and 100902 follow 100900 directly.
     */
    public static final int CODE_100901 = 100901;
    public static final int CODE_100902 = 100902;
    /**
     * 应用中心广告
     */
    public static final int CODE_101000 = 101000;
    /**
     * 101001–101003 follow 101000 directly and have no description of their own.
     */
    public static final int CODE_101001 = 101001;
    public static final int CODE_101002 = 101002;
    public static final int CODE_101003 = 101003;
    public static final int CODE_101004 = 101004;/** 跳转话题状态页面 */
    public static final int CODE_101005 = 101005;/** 发表状态成功 */
    public static final int CODE_101006 = 101006;/** 应用中心广告 上报信息流和网页点击字段 */
    public static final int CODE_101007 = 101007;/** 应用中心 详情页面恢复网页 */

    /**
     * 我的---记录-----
     */
    public static final int CODE_101100 = 101100;
    /**
     * 101101 and 101102 follow 101100 directly.
     */
    public static final int CODE_101101 = 101101;
    public static final int CODE_101102 = 101102;

    /**
     * 新闻预加载code
     * */
    public static final int CODE_101200 = 101200;
    /**
     * 101201–101203 follow 101200 directly.
     */
    public static final int CODE_101201 = 101201;
    public static final int CODE_101202 = 101202;
    public static final int CODE_101203 = 101203;

    // 化学word圈
    public static final int CODE_101300 = 101300;
    /**
     * 101301 and 101302 follow 101300. The next values, 101303–101306, sit in an earlier block
     * with a different heading.
     */
    public static final int CODE_101301 = 101301;
    public static final int CODE_101302 = 101302;

    /**
     * 语音识别成功的通知
     */
    public static final int CODE_100003 = 100003;

    /**
     * 头条大图模式 分页加载数据
     * */
    public static final int CODE_200019 = 200019;
    /**
     * 头条大图模式 旋转屏幕(竖
     * */
    public static final int CODE_200020 = 200020;
    /**
     * 头条大图模式 返回按钮
     * */
    public static final int CODE_200021 = 200021;
    /**
     * 头条大图模式 索页
     * */
    public static final int CODE_200022 = 200022;
    /**
     * 头条大图模式 正文
     * */
    public static final int CODE_200023 = 200023;
    /**
     * 头条大图模式 动图
     * */
    public static final int CODE_200024 = 200024;
    /**
     * 头条大图模式 日夜
     * */
    public static final int CODE_200025 = 200025;
    /**
     * 头条大图模式 全屏
     * */
    public static final int CODE_200026 = 200026;
    /**
     * 头条大图模式 网络
     * */
    public static final int CODE_200027 = 200027;
    /**
     * 头条大图模式 点赞
     * */
    public static final int CODE_200028 = 200028;
    /**
     * 头条大图模式 下载
     * */
    public static final int CODE_200029 = 200029;
    /**
     * 头条大图模式 下载
     * */
    public static final int CODE_200030 = 200030;

    /**
     * 美女大图模式 模式
     * */
    public static final int CODE_200031 = 200031;
    /**
     * 美女大图模式 索页
     * */
    public static final int CODE_200032 = 200032;
    /**
     * 美女大图模式 正文
     * */
    public static final int CODE_200033 = 200033;
    /**
     * 美女大图模式 点赞
     * */
    public static final int CODE_200034 = 200034;
    /**
     * 美女大图模式 下载
     * */
    public static final int CODE_200035 = 200035;
    /**
     * 美女大图模式 失败
     * */
    public static final int CODE_200036 = 200036;
    /**
     * 美女大图模式 关闭按钮
     * */
    public static final int CODE_200037 = 200037;
    /**
     * 头条大图模式 通知
     * */
    public static final int CODE_200038 = 200038;

    /**
     * 头条大图模式 全屏模式速度
     * */
    public static final int CODE_200040 = 200040;
    /**
     * 头条大图模式 全屏模式倒回
     * */
    public static final int CODE_200041 = 200041;
    /**
     * 头条大图模式 全屏模式快进
     * */
    public static final int CODE_200042 = 200042;
    /**
     * 头条大图模式 全屏模式移动
     * */
    public static final int CODE_200043 = 200043;
    /**
     * 头条大图模式 全屏模式拖动滚动条
     * */
    public static final int CODE_200044 = 200044;
    /**
     * 头条大图模式 全屏模式自动消失
     * */
    public static final int CODE_200045 = 200045;
    //股票
    /**
     * 底部广告分享
     * */
    public static final int CODE_101613 = 101613;
    /**
     * 直播底部分享
     * */
    public static final int CODE_101614 = 101614;
    /**
     * 底部WINCHAT 红点
     * */
    public static final int CODE_101615 = 101615;
    /**
     * 底部WINCHAT View
     * */
    public static final int CODE_101616 = 101616;
    /**
     * 底部开奖 view
     * */
    public static final int CODE_101617 = 101617;
    /**
     * 底部开奖 返回
     * */
    public static final int CODE_101618 = 101618;
    /**
     * 底部顶和踩
     * */
    public static final int CODE_101619 = 101619;
    /**
     * 视频节目顶和踩
     * */
    public static final int CODE_100477 = 100477;
    /**
     * 电视直播截屏
     * */
    public static final int CODE_100478 = 100478;
    /**
     * 视频分享到Winchat
     * */
    public static final int CODE_100479 = 100479;
    /**
     * 利多公告通知
     * */
    public static final int CODE_200003 = 200003;
    /**
     * 主面板轮播停止成功
     * */
    public static final int CODE_200004 = 200004;
    /**
     * 未订阅策略
     * */
    public static final int CODE_200005 = 200005;
    /**
     * 开始盯盘
     * */
    public static final int CODE_200006 = 200006;
    /**
     * 停止盯盘
     * */
    public static final int CODE_200007 = 200007;
    /**
     * 展示资金详情失败
     * */
    public static final int CODE_200008 = 200008;
    /**
     * 显示条目点击
     * */
    public static final int CODE_200009 = 200009;
    /**
     * 点击其他 条目
     * */
    public static final int CODE_200010 = 200010;
    /**
     * 点击分时图 停止轮播
     * */
    public static final int CODE_200011 = 200011;
    /**
     * 刷新股票列表条目
     * */
    public static final int CODE_200012 = 200012;
    /**
     * 新闻界面 没有利多利空按钮
     * */
    public static final int CODE_200013 = 200013;
    /**
     * 文字播报状态
     * */
    public static final int CODE_200014 = 200014;
    /**
     * 自选股刷新
     * */
    public static final int CODE_200015 = 200015;
    /**
     * 文字轮播布局是否展开
     * */
    public static final int CODE_200016 = 200016;
    /**
     * 文字轮播布局是否展开
     * */
    public static final int CODE_200017 = 200017;
    /**
     * 是否有盯盘
     * */
    public static final int CODE_200018 = 200018;
    /**
     * 100100 starts a run spread over the file: 100101 and 100102 are declared far below, each in
     * a different block.
     */
    public static final int CODE_100100 = 100100;

    /* 北京赛车code */
    /**
     * 买号码按钮被点击
     */
    public static final int CODE_200155 = 200155;
    /**
     * 开奖结果
     */
    public static final int CODE_200156 = 200156;
    /**
     * 等待开奖中
     */
    public static final int CODE_200157 = 200157;
    /**
     * 新的一局
     */
    public static final int CODE_200158 = 200158;
    /**
     * 今日不再提醒
     */
    public static final int CODE_200159 = 200159;
    /**
     * 开始下载
     */
    public static final int CODE_200160 = 200160;
    /**
     * 单个连接下载成功
     */
    public static final int CODE_200161 = 200161;
    /**
     * 停止
     */
    public static final int CODE_200162 = 200162;
    /**
     * 获取记录
     */
    public static final int CODE_200163 = 200163;

    /**
     * 投注
     */
    public static final int CODE_200164 = 200164;
    /**
     * 200165 sits between two documented codes but has no description of its own.
     */
    public static final int CODE_200165 = 200165;
    /**
     * 最近开奖记录code
     */
    public static final int CODE_200166 = 200166;
    /**
     * 钱不够
     */
    public static final int CODE_200167 = 200167;

    /**
     * 余额code
     */
    public static final int CODE_200168 = 200168;
    /**
     * 升级变色龙、转账、充值、提现
     */
    public static final int CODE_200169 = 200169;
    /**
     * 200170–200172 directly follow 200169 and have no description of their own.
     */
    public static final int CODE_200170 = 200170;
    public static final int CODE_200171 = 200171;
    public static final int CODE_200172 = 200172;

    /**
     * 200176 skips 200173–200175, and no constant in the class uses those values.
     */
    public static final int CODE_200176 = 200176;
    /**
     * 北赛 开奖code
     */
    public static final int CODE_200177 = 200177;
    /**
     * 200178 and 200179 follow 200177 directly.
     */
    public static final int CODE_200178 = 200178;
    public static final int CODE_200179 = 200179;
    /**
     * 倒计时code
     */
    public static final int CODE_200180 = 200180;
    /**
     * 九大code
     */
    public static final int CODE_200181 = 200181;

    /**
     * 200182 and 200183 close the run that, together with 200146–200154 declared below, covers
     * 200146–200183 apart from the skipped 200173–200175.
     */
    public static final int CODE_200182 = 200182;

    public static final int CODE_200183 = 200183;

    /**
     * 200046 numerically follows 200045 from the large-picture block above, yet it is declared
     * here, before the closing end marker.
     */
    public static final int CODE_200046 = 200046;

    /* end */

    /**
     * 头条更新code
     * */
    public static final int CODE_200050 = 200050;
    /**
     * 200051 and 200052 follow 200050. 200053–200055 are not used, and the run resumes at 200056.
     */
    public static final int CODE_200051 = 200051;
    public static final int CODE_200052 = 200052;
    public static final int CODE_200056 = 200056;

    /* 财经快讯code */
    public static final int CODE_151001 = 151001;
    /**
     * These codes are listed out of numeric order and are not consecutive, so their position here
     * does not reflect their values.
     */
    public static final int CODE_150400 = 150400;
    public static final int CODE_152001 = 152001;
    public static final int CODE_150700 = 150700;
    public static final int CODE_150500 = 150500;
    public static final int CODE_150022 = 150022;
    public static final int CODE_150021 = 150021;

    /* 新增盯盘code */
    public static final int CODE_150612 = 150612;

    /**
     * 151201 has no heading of its own and sits between two headed blocks of single codes.
     */
    public static final int CODE_151201 = 151201;

    /* 新增榜单code */
    public static final int CODE_151013 = 151013;
    /* 应用道具code */
    public static final int CODE_150201 = 150201;
    /**
     * 150202 follows 150201 directly.
     */
    public static final int CODE_150202 = 150202;
    /* end */
    /* 电台code */
    public static final int CODE_200146 = 200146;
    /**
     * 200147–200154 follow 200146 without gaps and lead into 200155 onward, which are declared
     * earlier in the file.
     */
    public static final int CODE_200147 = 200147;
    public static final int CODE_200148 = 200148;
    public static final int CODE_200149 = 200149;
    public static final int CODE_200150 = 200150;
    public static final int CODE_200151 = 200151;
    public static final int CODE_200152 = 200152;
    public static final int CODE_200153 = 200153;
    public static final int CODE_200154 = 200154;
    /*
     * 分享成功code
     */
    public static final int CODE_100101 = 100101;
    /* 北赛ActionEndCode */
    public static final int CODE_200220 = 200220;
    /**
     * 200221 follows 200220. 200222–200224 are not defined, and the run resumes at 200225 and
     * continues through 200233.
     */
    public static final int CODE_200221 = 200221;
    public static final int CODE_200225 = 200225;
    public static final int CODE_200226 = 200226;
    public static final int CODE_200227 = 200227;
    public static final int CODE_200228 = 200228;
    public static final int CODE_200229 = 200229;
    public static final int CODE_200230 = 200230;
    public static final int CODE_200231 = 200231;
    public static final int CODE_200232 = 200232;
    public static final int CODE_200233 = 200233;

    /* 秒投ActionEndCode */
    public static final int CODE_200250 = 200250;
    /**
     * 200251–200256 follow 200250. 200257 is not defined, and the run resumes at 200258.
     */
    public static final int CODE_200251 = 200251;
    public static final int CODE_200252 = 200252;
    public static final int CODE_200253 = 200253;
    public static final int CODE_200254 = 200254;
    public static final int CODE_200255 = 200255;
    public static final int CODE_200256 = 200256;
    public static final int CODE_200258 = 200258;
    public static final int CODE_200259 = 200259;
    public static final int CODE_200260 = 200260;
    public static final int CODE_200261 = 200261;
    public static final int CODE_200262 = 200262;

    /**
     * 200263–200265 extend the previous run and lead into 200266, which opens the next block.
     */
    public static final int CODE_200263 = 200263;

    public static final int CODE_200264 = 200264;

    public static final int CODE_200265 = 200265;

    /*钻石code*/
    public static final int CODE_200184 = 200184;

    /**
     * 200185 and 200186 follow 200184. No constant in the class uses 200187–200196.
     */
    public static final int CODE_200185 = 200185;

    public static final int CODE_200186 = 200186;

    /**
     * 200197–200199 run up to 200200, which opens the next block.
     */
    public static final int CODE_200197 = 200197;

    public static final int CODE_200198 = 200198;
    public static final int CODE_200199 = 200199;

    /* 大赢家ActionEndCode */
    public static final int CODE_200200 = 200200;
    /**
     * 200201–200219 follow 200200 with no gaps, ending just before 200220, which is declared
     * above.
     */
    public static final int CODE_200201 = 200201;
    public static final int CODE_200202 = 200202;
    public static final int CODE_200203 = 200203;
    public static final int CODE_200204 = 200204;
    public static final int CODE_200205 = 200205;
    public static final int CODE_200206 = 200206;
    public static final int CODE_200207 = 200207;
    public static final int CODE_200208 = 200208;
    public static final int CODE_200209 = 200209;
    public static final int CODE_200210 = 200210;
    public static final int CODE_200211 = 200211;
    public static final int CODE_200212 = 200212;
    public static final int CODE_200213 = 200213;
    public static final int CODE_200214 = 200214;
    public static final int CODE_200215 = 200215;
    public static final int CODE_200216 = 200216;
    public static final int CODE_200217 = 200217;
    public static final int CODE_200218 = 200218;
    public static final int CODE_200219 = 200219;
    /**
     * 100102 continues the 100100 run even though it is declared inside this block of 2002xx
     * codes.
     */
    public static final int CODE_100102 = 100102;

    /* 克隆窝窝ActionEndCode */
    public static final int CODE_200266 = 200266;
    /**
     * 200267–200285 follow 200266 with no gaps, and no constant in the class has a higher 2002xx
     * value.
     */
    public static final int CODE_200267 = 200267;
    public static final int CODE_200268 = 200268;
    public static final int CODE_200269 = 200269;
    public static final int CODE_200270 = 200270;
    public static final int CODE_200271 = 200271;
    public static final int CODE_200272 = 200272;
    public static final int CODE_200273 = 200273;
    public static final int CODE_200274 = 200274;
    public static final int CODE_200275 = 200275;
    public static final int CODE_200276 = 200276;
    public static final int CODE_200277 = 200277;
    public static final int CODE_200278 = 200278;
    public static final int CODE_200279 = 200279;
    public static final int CODE_200280 = 200280;
    public static final int CODE_200281 = 200281;
    public static final int CODE_200282 = 200282;
    public static final int CODE_200283 = 200283;
    public static final int CODE_200284 = 200284;
    public static final int CODE_200285 = 200285;

    /**
     * 通讯录信息更新通知
     */
    public static final int CODE_100103 = 100103;

    /**
     * 个人信息更新通知
     */
    public static final int CODE_100104 = 100104;

    /**************** 展示广告回调 *****************/
    public static final int CODE_100200 = 100200;
    /**************** 点击广告 *******************/
    public static final int CODE_100201 = 100201;
    /***************** 下载应用*******************/
    public static final int CODE_100202 = 100202;
    /************* 应用下载成功 ********************/
    public static final int CODE_100203 = 100203;
    /********************* 应用开始安装 ***********************/
    public static final int CODE_100204 = 100204;
    /********************* 应用安装成功 ********************/
    public static final int CODE_100205 = 100205;
    /******************** 快应用启动 ********************/
    public static final int CODE_100206 = 100206;
    /******************* 启动成功 ********************/
    public static final int CODE_100207 = 100207;

    /********* 点击引导图标 **********/
    public static final int CODE_100208 = 100208;
    /************* 功能游戏跳转 *************/
    public static final int CODE_100209 = 100209;
    /**
     * 100210 has no description of its own and follows 100209 directly.
     */
    public static final int CODE_100210 = 100210;
    /*
     * 流量使用情况通知前端
     */
    public static final int CODE_100211 = 100211;

    // 吊球弹窗拉起通知前端
    public static final int CODE_100212 = 100212;

    // 贵金属机票弹窗是否关闭信息流弹窗
    public static final int CODE_100213 = 100213;

    //贵金属机票后会完成的的广告和微信、QQ、微博的分享
    public static final int CODE_100214 = 100214;

    //贵金属机票前面参与信息流广告的展示和点击
    public static final int CODE_100215 = 100215;

    //贵金属机票回调输入
    public static final int CODE_100216 = 100216;
}
