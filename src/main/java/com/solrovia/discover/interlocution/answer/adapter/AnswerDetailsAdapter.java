/*
 * Adapter for a question page: one header row with the question, one row per answer, and a
 * trailing footer whose view follows loadState. Rows are placed by position: the header at 0,
 * answer i at i + 1 and the footer at answers.size() + 1. For that reason the answer list passed
 * in should only change together with a notify call. setQuestionDetail and setFooterState store
 * their value and rebind all rows, and the holders then read questionInfo, answers and loadState
 * from the adapter. Answer rows size their image after it loads and send a praise request on tap,
 * updating the model and, if the row still shows that answer, its views.
 */
package com.solrovia.discover.interlocution.answer.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solrovia.account.manager.AccountManager;
import com.solrovia.analytics.AnalyticsAgent;
import com.solrovia.commonlib.CommonLib;
import com.solrovia.commonlib.NightModeHelper;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.ui.AdjustableImageView;
import com.solrovia.commonlib.ui.RoundImageViewByXfermode;
import com.solrovia.commonlib.ui.justifytext.JustifyLayout;
import com.solrovia.commonlib.utils.EventConstants;
import com.solrovia.commonlib.utils.ScreenUtil;
import com.solrovia.commonlib.utils.emoji.EmojiTextView;
import com.solrovia.discover.R;
import com.solrovia.discover.bean.NewsBean;
import com.solrovia.discover.interlocution.answer.model.AnswerItem;
import com.solrovia.discover.interlocution.questions.model.DetailsData;
import com.solrovia.discover.request.InlcRequestHelper;
import com.solrovia.mobo.sdk.statistics.StatisticsUtil;
import com.solrovia.mobo.sdk.util.StringUtil;
import com.solrovia.mobo.sdk.util.ToastUtil;

import java.util.List;

/**
 *@Info  问答答案列表
 */
public class AnswerDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * Distinct view types, one per holder class created in onCreateViewHolder.
	 */
	public static final int TYPE_HEADER = 10000;
	public static final int TYPE_ANSWER = 10001;
	public static final int TYPE_FOOT = 10002;
	
	public static final int STATE_IDLE = 0;
	public static final int STATE_LOADING = 1;
	public static final int STATE_LOAD_END = 2;
	
	/**0:idle,1:loading,2:load end*/
	private int loadState = STATE_IDLE;
	/**
	 * Held by reference as passed in, so changes the caller makes show up on the next rebind.
	 */
	private List<AnswerItem> answers;
	private DetailsData  questionInfo;
	private NewsBean newsBean;
	/**
	 * Shared by the answer rows and the header's follow and invite views; answer rows carry their
	 * AnswerItem as the view tag.
	 */
	private View.OnClickListener itemClickListener;
	private Context context;
	
	/**
	 * Shows the same default drawable while loading, for an empty URI and on failure; in this
	 * adapter it is used for the header images only.
	 */
	private DisplayImageOptions imageOptions;
	/**
	 * Row content width: screen width less 30dp, read once when the adapter is built. Example:
	 * 1080px at 3x density gives 1080 - 90 = 990.
	 */
	private int contentWidth = ScreenUtil.getScreenWidth(CommonLib.appContext) - ScreenUtil.dpToPx(30.0F);
	
	public AnswerDetailsAdapter(Context context, View.OnClickListener listener, List<AnswerItem> answers) {
		this.itemClickListener=listener;
		this.context = context;
		this.answers = answers;
		
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.news_default).showImageForEmptyUri(R.drawable.news_default)
		.showImageOnFail(R.drawable.news_default).build();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewType == TYPE_HEADER){
			View view = LayoutInflater.from(context).inflate(R.layout.answer_details_header_view, parent, false);
			return new HeaderViewHolder(view);
		}else if(viewType == TYPE_FOOT){
			View view=LayoutInflater.from(context).inflate(R.layout.recyclerview_footer, parent, false);
			return new FooterViewHolder(view);
		}else{
			View view = LayoutInflater.from(context).inflate(R.layout.answer_item, parent, false);
			return new AnswerViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The header takes position 0, so the answer for position p is answers.get(p - 1).
		if(holder instanceof HeaderViewHolder){
			((HeaderViewHolder) holder).bind();
		}else if(holder instanceof AnswerViewHolder){
			((AnswerViewHolder) holder).bind(answers.get(position - 1));
		}else if(holder instanceof FooterViewHolder){
			((FooterViewHolder) holder).bindState();
		}
	}
	
	/**
	 * Rebinds all rows so the header picks up the new question.
	 */
	public void setQuestionDetail(DetailsData data){
		questionInfo = data;
		notifyDataSetChanged();
	}
	
    public void setNewsBean(NewsBean newsBean){
    	this.newsBean = newsBean;
    }
	
	/**
	 * The cast assumes the resource is an animation list; the isRunning checks avoid restarting a
	 * running animation on every rebind.
	 */
	public void setLoadingAnimation(View view, boolean isStart){
		if(view != null){
			view.setBackgroundResource(R.drawable.rotating_pull_up_loading);
			AnimationDrawable animation = (AnimationDrawable) view.getBackground();
			if(animation != null){
				if(isStart){
					if(!animation.isRunning()){
						animation.start();
					}
				}else{
					if(animation.isRunning()){
						animation.stop();
					}
				}
			}
		}
	}
	
	public void setFooterState(int state){
		loadState = state;
		// Every state change rebinds all rows so the footer shows the new state. setNewsBean, by
		// contrast, does not notify.
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Example with 3 answers: 0 is the header, 1 to 3 are answers and 4 is the footer; with no
		// answers the footer sits at 1.
		int lastFootViewPosition = answers.size() + 1;
		if(position == 0){
			return TYPE_HEADER;
		}
		else if(position == lastFootViewPosition){
			return TYPE_FOOT;
		}
		return TYPE_ANSWER;
	}

	@Override
	public int getItemCount() {
		// Header and footer are always counted, so an empty answer list still gives 2 rows.
		return answers.size() + 2;
	}
	
    /**
     * Image sizes are fixed once here from contentWidth; bind fills text, images and listeners on
     * every rebind.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
    	LinearLayout labelLayout;
    	TextView titleText;
    	RelativeLayout openContentLayout;
    	TextView openContentText;
    	TextView openContentButton;
    	JustifyLayout contentView;
    	AdjustableImageView largeImage;
    	LinearLayout multiPicLayout;
    	AdjustableImageView oneImage;
    	AdjustableImageView twoImage;
    	AdjustableImageView threeImage;
    	TextView answerNumberText;
    	TextView focusNumberText;
    	LinearLayout focusQuestionsLayout;
    	LinearLayout invitationLayout;
    	
    	public HeaderViewHolder(View itemView){
    		super(itemView);
    		labelLayout = (LinearLayout) itemView.findViewById(R.id.ll_label);
    		titleText = (TextView) itemView.findViewById(R.id.tv_title);
    		openContentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_open_content);
    		openContentText = (TextView) itemView.findViewById(R.id.tv_open_content);
    		openContentButton = (TextView) itemView.findViewById(R.id.answer_details_content_open);
    		contentView = (JustifyLayout) itemView.findViewById(R.id.tv_content);
    		largeImage = (AdjustableImageView) itemView.findViewById(R.id.iv_large);
    		// The single image gets half the content width; with contentWidth 990 that is 495 wide
    		// and 330 tall.
    		adjustImageSize(largeImage, 2, contentWidth);
    		multiPicLayout = (LinearLayout) itemView.findViewById(R.id.ll_multi_pic);
    		oneImage = (AdjustableImageView) itemView.findViewById(R.id.iv_one);
    		// Each small image gets a third of the width less 34dp; with 990 - 102 = 888 that is
    		// 296 wide and 196 tall.
    		adjustImageSize(oneImage, 3, contentWidth - ScreenUtil.dpToPx(34.0F));
    		twoImage = (AdjustableImageView) itemView.findViewById(R.id.iv_two);
    		adjustImageSize(twoImage, 3, contentWidth - ScreenUtil.dpToPx(34.0F));
    		threeImage = (AdjustableImageView) itemView.findViewById(R.id.iv_three);
    		adjustImageSize(threeImage, 3, contentWidth - ScreenUtil.dpToPx(34.0F));
    		answerNumberText = (TextView) itemView.findViewById(R.id.tv_answer_number);
    		focusNumberText = (TextView) itemView.findViewById(R.id.tv_focus_number);
    		focusQuestionsLayout = (LinearLayout) itemView.findViewById(R.id.ll_focus_questions);
    		invitationLayout = (LinearLayout) itemView.findViewById(R.id.ll_invitation_answern);
    		
    		// Night mode is checked only when the holder is built, so its tint stays as it was for
    		// the holder's lifetime.
    		if (NightModeHelper.isNightMode()) {
    			largeImage.setColorFilter(context.getResources().getColor(R.color.common_discover_image));
    			oneImage.setColorFilter(context.getResources().getColor(R.color.common_discover_image));
    			twoImage.setColorFilter(context.getResources().getColor(R.color.common_discover_image));
    			threeImage.setColorFilter(context.getResources().getColor(R.color.common_discover_image));
    		}
    	}
    	
    	public void bind(){
    		
    		// With no question set, the header keeps whatever its layout or a previous bind left.
    		if(questionInfo != null){
    			//set question data
    			titleText.setText(StringUtil.toDisplayText(questionInfo.title));
    			
    			if(!TextUtils.isEmpty(questionInfo.summary)){
    				// Collapsed: the short text is shown with an open button, and tapping the area
    				// expands the full summary in place.
    				if(questionInfo.collapsed){
    					openContentText.setText(questionInfo.shortContent);
    					openContentLayout.setVisibility(View.VISIBLE);
    					openContentText.setVisibility(View.VISIBLE);
    					openContentButton.setVisibility(View.VISIBLE);
    					contentView.setVisibility(View.GONE);
    					
    					openContentLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
                                StatisticsUtil.onEvent(context, "200272");
       				 		    AnalyticsAgent.onSimpleEvent(context, 200272, EventConstants.SIMPLE_EVENT_PARAM);
								// A later rebind of the header shows the whole content too.
								questionInfo.collapsed = false;
								contentView.setVisibility(View.VISIBLE);
								// Run later on the view's queue, after the visibility change
								// above; removeAllViews first drops any children from an earlier
								// render before the summary is set.
								contentView.post(new Runnable() {
									
									@Override
									public void run() {
										LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
										layoutParams.setMargins(0, ScreenUtil.dpToPx(20.0F), 0, 0);
										contentView.setLayoutParams(layoutParams);
										openContentLayout.setVisibility(View.GONE);
										contentView.removeAllViews();
										contentView.setHtmlText(questionInfo.summary, JustifyLayout.DEFAULT_STYLE);
									}
								});
							}
						});
    				}else{
    					// Already expanded: the whole summary is shown as HTML in the preview
    					// text, without the button.
    					openContentText.setText(Html.fromHtml(questionInfo.summary));
    					openContentLayout.setVisibility(View.VISIBLE);
    					openContentText.setVisibility(View.VISIBLE);
    					openContentButton.setVisibility(View.GONE);
    					contentView.setVisibility(View.GONE);
    					// Cleared because holders are reused, so an expand listener from an
    					// earlier collapsed bind must not stay attached.
    					openContentLayout.setOnClickListener(null);
    				}
    			}else{
    				openContentLayout.setVisibility(View.GONE);
    				contentView.setVisibility(View.GONE);
    			}
    			
    			List<String> images = questionInfo.imageList;
    			if(images != null && images.size() > 0){
    				// Only one to three images are shown; any other count hides all image views.
    				switch (images.size()) {
					case 1:
						ImageLoader.getInstance().displayImage(images.get(0), largeImage, imageOptions);
						largeImage.setVisibility(View.VISIBLE);
						multiPicLayout.setVisibility(View.GONE);
						break;
					case 2:
						ImageLoader.getInstance().displayImage(images.get(0), oneImage, imageOptions);
						ImageLoader.getInstance().displayImage(images.get(1), twoImage, imageOptions);
						largeImage.setVisibility(View.GONE);
						multiPicLayout.setVisibility(View.VISIBLE);
						oneImage.setVisibility(View.VISIBLE);
						twoImage.setVisibility(View.VISIBLE);
						// INVISIBLE rather than GONE, so the empty third slot keeps its space in
						// the row.
						threeImage.setVisibility(View.INVISIBLE);
						break;
					case 3:
						ImageLoader.getInstance().displayImage(images.get(0), oneImage, imageOptions);
						ImageLoader.getInstance().displayImage(images.get(1), twoImage, imageOptions);
						ImageLoader.getInstance().displayImage(images.get(2), threeImage, imageOptions);
						largeImage.setVisibility(View.GONE);
						multiPicLayout.setVisibility(View.VISIBLE);
						oneImage.setVisibility(View.VISIBLE);
						twoImage.setVisibility(View.VISIBLE);
						threeImage.setVisibility(View.VISIBLE);
						break;
					default:
						largeImage.setVisibility(View.GONE);
						multiPicLayout.setVisibility(View.GONE);
						break;
					}
    			}else{
    				largeImage.setVisibility(View.GONE);
					multiPicLayout.setVisibility(View.GONE);
    			}
    			
    			answerNumberText.setText(String.format(context.getResources().getString(R.string.answer_number), String.valueOf(questionInfo.answerCount)));
    			focusNumberText.setText(String.format(context.getResources().getString(R.string.focus_number), String.valueOf(questionInfo.followCount)));
			    
    			// Both views share the adapter's listener, which receives the tapped view.
    			focusQuestionsLayout.setOnClickListener(itemClickListener);
    			invitationLayout.setOnClickListener(itemClickListener);
    		}
    	}
    }
	
	/**
	 * Bound once per answer position; a reused holder gets its answer and placeholder visibility
	 * reset on every bind.
	 */
	class AnswerViewHolder extends RecyclerView.ViewHolder{
		LinearLayout answerLayout;
		TextView noAnswerText;
		RoundImageViewByXfermode headerImage;
		TextView nameText;
		EmojiTextView contentText;
		ImageView answerImage;
		TextView timeText;
		TextView upText;
		
		public AnswerViewHolder(View itemView) {
			super(itemView);
			answerLayout = (LinearLayout) itemView.findViewById(R.id.ll_answer);
			headerImage = (RoundImageViewByXfermode) itemView.findViewById(R.id.iv_header);
			nameText = (TextView) itemView.findViewById(R.id.tv_name);
			contentText = (EmojiTextView) itemView.findViewById(R.id.tv_content);
			timeText = (TextView) itemView.findViewById(R.id.tv_time);
			upText = (TextView) itemView.findViewById(R.id.tv_up);
			answerImage = (ImageView) itemView.findViewById(R.id.iv_answer);
			
			if (NightModeHelper.isNightMode()) {
				headerImage.setColorFilter(context.getResources().getColor(R.color.common_discover_image));
				answerImage.setColorFilter(context.getResources().getColor(R.color.common_discover_image));
			}
			
			noAnswerText=(TextView)itemView.findViewById(R.id.tv_no_answer);
		}
		
		public void bind(final AnswerItem answer){
			// An answer with no content shows the no-answer text in place of the answer layout.
			if(answer != null&&!TextUtils.isEmpty(answer.content)){
				answerLayout.setVisibility(View.VISIBLE);
				noAnswerText.setVisibility(View.GONE);
				
				// The tag lets the shared listener find the answer, and lets the praise callback
				// tell whether this row still shows it.
				answerLayout.setTag(answer);
	    		answerLayout.setOnClickListener(itemClickListener);
				
				// The literal text null, in any case, is treated like a missing URL.
				if(!TextUtils.isEmpty(answer.avatarUrl) && !"null".equalsIgnoreCase(answer.avatarUrl)){
					ImageLoader.getInstance().displayImage(answer.avatarUrl, headerImage);
				}else{
					headerImage.setImageResource(R.drawable.default_image);
				}
				
				nameText.setText(StringUtil.toDisplayText(answer.userName));
				timeText.setText(answer.time);
				
				if(answer.collapsed){
					// Colours the last two characters, so shortContent needs at least two
					// characters; for example, 40 characters colour positions 38 to 40.
					SpannableStringBuilder builder = new SpannableStringBuilder(answer.shortContent);
					builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.answer_full_text)), builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
					contentText.setText(builder);
				}else{
					contentText.setText(answer.content);
				}
				
				if(!TextUtils.isEmpty(answer.imageUrl) && !"null".equalsIgnoreCase(answer.imageUrl)){
					answerImage.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(answer.imageUrl, answerImage, new SimpleImageLoadingListener(){
				        @Override
				        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				            super.onLoadingComplete(imageUri, view, loadedImage);
				            if(loadedImage != null && answerImage != null){
				            	ViewGroup.LayoutParams answerImageParams = answerImage.getLayoutParams();
				            	int imageWidth = loadedImage.getWidth();
				            	int imageHeight = loadedImage.getHeight();
				            	
				            	// Sized from the loaded bitmap against contentWidth. Example with
				            	// 990: quarter 247, third 330, half 495. A 200x100 image keeps
				            	// 200x100. A 300x150 image widens to 330 with height 150 +
				            	// 30*150/300 = 165. A 400x200 image widens to 495 with height 200
				            	// + 95*200/400 = 247. An image 495 or wider fills the width with
				            	// wrapped height.
				            	int halfWidth = contentWidth / 2;
				            	int thirdWidth = contentWidth / 3;
				            	if(imageWidth < contentWidth / 4){
				            		answerImageParams.height = loadedImage.getHeight();
					            	answerImageParams.width = loadedImage.getWidth();
				            	}else if(imageWidth < thirdWidth){
				            		int extraWidth = thirdWidth - imageWidth;
				            		// The added height is in the image's own ratio, so the aspect
				            		// is kept within integer rounding.
				            		answerImageParams.height = imageHeight + extraWidth * imageHeight / imageWidth;
				            		answerImageParams.width = thirdWidth;
				            	}else if(imageWidth < halfWidth){
				            		int extraWidth = halfWidth - imageWidth;
				            		answerImageParams.height = imageHeight + extraWidth * imageHeight / imageWidth;
				            		answerImageParams.width = halfWidth;
				            	}else{
				            		answerImageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				            		answerImageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				            	}
				            	answerImage.setLayoutParams(answerImageParams);
				            }
				        }
					
				    });
				}else{
					answerImage.setVisibility(View.GONE);
				}
				
				upText.setText(String.valueOf(answer.praiseCount));
                /**点赞状态*/
				Drawable praiseIcon=context.getResources().getDrawable(answer.praised ? R.drawable.praise_after : R.drawable.praise_before);
		        // setCompoundDrawables draws with the drawable's current bounds, so they are set
		        // from its minimum size first.
		        praiseIcon.setBounds(0, 0, praiseIcon.getMinimumWidth(), praiseIcon.getMinimumHeight());
				upText.setCompoundDrawables(praiseIcon, null, null, null);
				// A new listener is set on each bind and captures the answer bound now.
				upText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						InlcRequestHelper.questionReplyPraise(context, AccountManager.getInstance().account,
								String.valueOf(answer.id), 1, -1, -1, 12, new Request.Callback() {
							@Override
							public void onSuccess(Request request, String jsonString) {
								if (!StringUtil.isEmpty(jsonString)) {
									ToastUtil.show(context, jsonString);
								}
                                StatisticsUtil.onEvent(context, "200275");
       				 		    AnalyticsAgent.onSimpleEvent(context, 200275, EventConstants.SIMPLE_EVENT_PARAM);
								// The model is updated first, so any later rebind of this answer
								// shows the praised icon and the new count.
								answer.praised = true;
								answer.praiseCount += 1;
								// A row recycled for another answer meanwhile keeps showing that one.
								if (answerLayout.getTag() == answer) {
									/**点赞状态*/
									Drawable praiseIcon=context.getResources().getDrawable(answer.praised ? R.drawable.praise_after : R.drawable.praise_before);
							        praiseIcon.setBounds(0, 0, praiseIcon.getMinimumWidth(), praiseIcon.getMinimumHeight());
									upText.setCompoundDrawables(praiseIcon, null, null, null);
									upText.setText(String.valueOf(answer.praiseCount));
								}
							}
							@Override
							public void onFailure(Request request, int status, String rawMessage) {
								// On failure only the message is shown; the model and views stay
								// as they were.
								if (!StringUtil.isEmpty(rawMessage)) {
									ToastUtil.show(context, rawMessage);
								}
							}
						});
					}
				});
			}else{
				answerLayout.setVisibility(View.GONE);
				noAnswerText.setVisibility(View.VISIBLE);
			}
		}
	} 
	
	class FooterViewHolder extends RecyclerView.ViewHolder {
		
		private LinearLayout footLayout;
		private LinearLayout loadingLayout;
		private ImageView progressImage;
		private LinearLayout loadEndLayout;

		public FooterViewHolder(View view) {
			super(view);
			
			footLayout = (LinearLayout) view.findViewById(R.id.ll_foot);
			// The white background is set once when the holder is created.
			footLayout.setBackgroundResource(R.color.common_white_background);
			loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
			progressImage = (ImageView) view.findViewById(R.id.iv_progress);
			loadEndLayout = (LinearLayout) view.findViewById(R.id.ll_load_end);
		}

		public void bindState() {
			// Any state other than loading or load end hides the footer.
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
				footLayout.setVisibility(View.GONE);
				break;
			}
		}
	}
	
    /**调整图片尺寸*/	
	private void adjustImageSize(ImageView imageView, int scale, int width){
		if(imageView != null){
			// Example: width 990 and scale 2 give 495 wide and 495 / 3 * 2 = 330 tall; the
			// division comes before the multiply, so a width of 500 gives 166 * 2 = 332.
			int imageWidth = width / scale;
			int imageHeight = imageWidth / 3 * 2;
			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
			layoutParams.width = imageWidth;
			layoutParams.height = imageHeight;
			imageView.setLayoutParams(layoutParams);
		}
	}

}
