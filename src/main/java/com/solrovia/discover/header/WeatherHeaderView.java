/*
 * Builds the weather header: it inflates the layout and binds a WeatherBean into the temperature,
 * climate, refresh-time, PM, humidity, warning and icon views. Taps on the city or switch areas
 * open city selection, but only when the cached city list's "data" array is non-empty. A tap on
 * the main area opens a web page for the saved city, else the located city, else no city. When
 * climate is null, a switch-city prompt replaces the weather block. Night-mode and
 * UPDATE_WEATHER_INFO events restyle the view or rebind it with a new bean.
 */
package com.solrovia.discover.header;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrovia.account.activity.SimpleWebViewActivity;
import com.solrovia.analytics.Analytics;
import com.solrovia.commonlib.CommonApp;
import com.solrovia.commonlib.ThemeUtil;
import com.solrovia.commonlib.events.AppEvent;
import com.solrovia.commonlib.events.EventManager;
import com.solrovia.commonlib.utils.LocationUtil;
import com.solrovia.commonlib.utils.PrefsUtil;
import com.solrovia.discover.R;
import com.solrovia.discover.activity.SwitchCityActivity;
import com.solrovia.discover.bean.WeatherBean;
import com.solrovia.discover.util.CityJsonProvider;
import com.solrovia.mobo.sdk.statistics.StatisticsUtil;
import com.solrovia.mobo.sdk.util.StringUtil;
import com.solrovia.resmodule.UrlConfig;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherHeaderView extends BaseNightModeView {
	private View rootView;

	private Context context;

	private TextView tempText, highTempText, lowTempText, bottomText, refreshText, pmText, humidityText,warningText;

	private RelativeLayout cityLayout, containerLayout, switchLayout, pmLayout,humLayout,warningLayout;

	private ImageView weatherIcon;

	/**
	 * Holds only the bean passed to the constructor; beans from update events are bound directly
	 * and not stored here.
	 */
	private WeatherBean weatherData;
	
	/**
	 * The base URL is read once, when this instance is created.
	 */
	public String url = UrlConfig.getWallpaperUrl();


	/******************************************************************************************************/
	// 构造方法
	public WeatherHeaderView(Context context, WeatherBean weatherData) {

		this.context = context;
		this.weatherData = weatherData;
		initViews();
		// With a null bean, bindWeather does nothing, so no tap listeners are attached until an
		// update event brings data.
		bindWeather(weatherData);
	}

	/******************************************************************************************************/
	// 初始化view
	private void initViews() {
		rootView = View.inflate(CommonApp.context, R.layout.local_tab_weather_item, null);
		if (rootView != null) {
			weatherIcon = (ImageView) rootView.findViewById(R.id.today_weather_img);
			tempText = (TextView) rootView.findViewById(R.id.today_weather_temp);
			highTempText = (TextView) rootView.findViewById(R.id.today_h_temp);
			lowTempText = (TextView) rootView.findViewById(R.id.today_l_temp);
			bottomText = (TextView) rootView.findViewById(R.id.today_weather_bottom);
			cityLayout = (RelativeLayout) rootView.findViewById(R.id.weather_city_qie);
			switchLayout = (RelativeLayout)rootView.findViewById(R.id.switch_weather_rec);
			pmLayout = (RelativeLayout)rootView.findViewById(R.id.pm_rec);
			humLayout = (RelativeLayout)rootView.findViewById(R.id.hum_rec);
			warningLayout = (RelativeLayout)rootView.findViewById(R.id.weather_warning);
			containerLayout = (RelativeLayout) rootView.findViewById(R.id.weather_container);
			refreshText = (TextView) rootView.findViewById(R.id.weather_refresh);
			pmText = (TextView) rootView.findViewById(R.id.weather_pm_tv);
			humidityText = (TextView) rootView.findViewById(R.id.weather_humidity_tv);
			warningText = (TextView) rootView.findViewById(R.id.weather_warning_txt);
		}
	}

	/******************************************************************************************************/
	// 显示数据
	private void bindWeather(WeatherBean weather) {
		if (weather != null && rootView != null) {
			// All three temperatures use the same format string, with the bean's raw values filled
			// in.
			tempText.setText(CommonApp.context.getResources().getString(R.string.news_local_weather_temp,
					weather.temp));
			highTempText
					.setText(CommonApp.context.getResources().getString(R.string.news_local_weather_temp, weather.h_tmp));
			lowTempText
					.setText(CommonApp.context.getResources().getString(R.string.news_local_weather_temp, weather.l_tmp));
			bottomText.setText(StringUtil.getDisplayText(weather.climate));
			refreshText.setText(CommonApp.context.getResources().getString(R.string.weather_refresh_time)+weather.refresh_time);
			// Each row is hidden when this bind has no value for it and shown again when a later
			// bind brings one.
			if(StringUtil.isEmpty(weather.pm)){
				pmLayout.setVisibility(View.GONE);
			}else{
				pmLayout.setVisibility(View.VISIBLE);
				pmText.setText(StringUtil.getDisplayText(weather.pm));
			}
			// A humidity of exactly 0 hides the row, although the number is still written into the
			// hidden text below.
			if(weather.humidity==0){
				humLayout.setVisibility(View.GONE);
			}else{
				humLayout.setVisibility(View.VISIBLE);
			}
			if(StringUtil.isEmpty(weather.warning)){
				// The warning row uses INVISIBLE rather than GONE, so it keeps its space in the
				// layout when it is empty.
				warningLayout.setVisibility(View.INVISIBLE);
			}else{
				warningLayout.setVisibility(View.VISIBLE);
				warningText.setText(StringUtil.getDisplayText(weather.warning));
			}
			
			humidityText.setText(weather.humidity + "");

			String iconUrl = weather.icon;
			// An empty icon URL leaves whatever image the view already shows.
			if (!StringUtil.isEmpty(iconUrl)) {
				ImageLoader.getInstance().displayImage(iconUrl, weatherIcon);
			}
			// Both listeners are replaced on every bind, so an update event never stacks duplicate
			// handlers.
			cityLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {				
					try {
						// getJSONArray throws JSONException when "data" is missing or is not an
						// array; the exception is caught below and nothing opens.
						JSONObject object = new JSONObject(CityJsonProvider.getCityJson());
						if(object.getJSONArray("data") != null && object.getJSONArray("data").length() != 0){
							StatisticsUtil.onEvent(context,"100700");
							Analytics.onEvent(context,100700);
							Intent intent = new Intent(context, SwitchCityActivity.class);
							context.startActivity(intent);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
			switchLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						JSONObject object = new JSONObject(CityJsonProvider.getCityJson());
						if (object.getJSONArray("data") != null && object.getJSONArray("data").length() != 0 ) {
							StatisticsUtil.onEvent(context,"100700");
							Analytics.onEvent(context,100700);
							Intent intent = new Intent(context, SwitchCityActivity.class);
							context.startActivity(intent);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});


			containerLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					StatisticsUtil.onEvent(context,"100702");
					Analytics.onEvent(context,100702);
					// Choice of URL: the saved city is used when both its name and its id are
					// non-empty and the id is not 0. Otherwise the located city is used, otherwise
					// the bare URL. For example, a saved id "101" gives url +
					// "&city=101&cityName=" + the encoded name. A non-numeric saved id throws
					// NumberFormatException, which is not caught.
					String history_city = PrefsUtil.getString(CommonApp.context,"HISTORY_CITY");
					String history_city_id = PrefsUtil.getString(CommonApp.context,"HISTORY_CITY_ID");
					String url_new = "";
					if(!StringUtil.isEmpty(history_city) && !StringUtil.isEmpty(history_city_id) && Long.parseLong(history_city_id)!=0){
						// The one-argument URLEncoder.encode uses the platform default charset.
						url_new = url+"&city="+history_city_id+"&cityName="+ URLEncoder.encode(history_city);
					}else if(!StringUtil.isEmpty(LocationUtil.cityId) && !StringUtil.isEmpty(LocationUtil.cityName)){
						url_new =url+"&city="+LocationUtil.cityId+"&cityName="+URLEncoder.encode(LocationUtil.cityName);
					}else{
						url_new = url;
					}
					Intent intent = new Intent(context, SimpleWebViewActivity.class);
					intent.putExtra("URL", url_new);
					// Setting the package keeps the intent inside this app.
					intent.setPackage(CommonApp.context.getPackageName());
					context.startActivity(intent);

				}
			});

			//处理没有切换页面
			if(weather.climate == null){
				containerLayout.setVisibility(View.GONE);
				switchLayout.setVisibility(View.VISIBLE);
			}else{
				containerLayout.setVisibility(View.VISIBLE);
				switchLayout.setVisibility(View.GONE);

			}

		}
	}

	/******************************************************************************************************/
	@Override
	public void onEvent(AppEvent event, Intent intent) {
		if (event == AppEvent.NIGHT_MODE) {
			// Only the screen colour depends on the mode; the other four settings below are
			// applied the same way in either mode.
			if(ThemeUtil.isNightMode()){
				rootView.findViewById(R.id.tab_screen).setBackgroundColor(context.getResources().getColor(R.color.common_night_screen));
			}else{
				rootView.findViewById(R.id.tab_screen).setBackgroundColor(context.getResources().getColor(R.color.common_image_background));
			}
			switchLayout.setBackgroundColor(context.getResources().getColor(R.color.common_backgroud_color));
			rootView.findViewById(R.id.switch_city_loc_img).setBackgroundResource(R.drawable.switch_city_loc);
			rootView.findViewById(R.id.switch_city_loc_divider).setBackgroundColor(context.getResources().getColor(R.color.common_line_divider));
			((TextView)rootView.findViewById(R.id.switch_city_txt)).setTextColor(context.getResources().getColor(R.color.common_text_new_color));
		} else if (event == AppEvent.UPDATE_WEATHER_INFO) {
			if (intent != null) {
				// Events without an intent, or whose intent lacks a "weatherBean" extra, leave the
				// view unchanged.
				WeatherBean data = (WeatherBean) intent.getSerializableExtra("weatherBean");
				if (data != null) {
					bindWeather(data);
				}
			}
		}
	}

	@Override
	public void addEvent() {
		super.addEvent();
		// Runs from the base constructor, so this subscription exists before the fields above are
		// assigned.
		EventManager.register(AppEvent.UPDATE_WEATHER_INFO, this);
	}

	@Override
	public void removeEvent() {
		super.removeEvent();
		// Drops both subscriptions; the view keeps receiving events until this is called.
		EventManager.unregister(AppEvent.UPDATE_WEATHER_INFO, this);
	}

	/******************************************************************************************************/
	public View getView() {
		// Null if inflation failed; HeaderViewFactory checks for this before adding the header.
		return rootView;
	}
}
