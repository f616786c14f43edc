/*
 * Attaches at most one header view to a HeaderRecyclerAdapter, chosen by the page type given at
 * construction. Page type 2500 builds a fund header, 8000 a weather header fed from the weather
 * bean held in ConstantNotificationManager, and 1213 a finance header. Any other type adds
 * nothing.
 */
package com.solrovia.discover.header;

import android.content.Context;

import com.solrovia.discover.adapter.HeaderRecyclerAdapter;
import com.solrovia.discover.bean.WeatherBean;
import com.solrovia.discover.business.ConstantNotificationManager;

public class HeaderViewFactory {

	/**
	 * -1 is the "no header" value that addHeaderView checks for.
	 */
	private int pageType = -1;

	private Context context;

	private HeaderRecyclerAdapter headerAdapter;

	private WeatherBean weatherData;

	private FundHeaderView fundView;

	// 金融
	private FinanceHeaderView financeView;

	private WeatherHeaderView weatherView;

	public HeaderViewFactory(Context context, int pageType, HeaderRecyclerAdapter headerAdapter) {
		this.pageType = pageType;
		this.context = context;
		this.headerAdapter = headerAdapter;
	}

	public void addHeaderView() {
		// Nothing is added for page type -1 or when no adapter was given.
		if (pageType != -1 && headerAdapter != null) {
			switch (pageType) {
			case 2500:
				// Each call builds a new header view and overwrites the field, so calling twice
				// creates a second view.
				fundView = new FundHeaderView(context);
				if (fundView.getView() != null) {
					headerAdapter.addHeaderView(fundView.getView());
				}
				break;
			case 8000:
				// The static bean is read at the moment of the call. If it is still null, the
				// weather header shows its layout defaults until an update event arrives.
				weatherData = ConstantNotificationManager.weatherBean;
				weatherView = new WeatherHeaderView(context, weatherData);
				if (weatherView.getView() != null) {
					headerAdapter.addHeaderView(weatherView.getView());
				}
				break;
			case 1213:
				financeView = new FinanceHeaderView(context);
				if (financeView.getView() != null) {
					headerAdapter.addHeaderView(financeView.getView());
				}
				break;

			default:
				break;
			}
		}
	}

}
