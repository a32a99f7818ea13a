/*
 * A countdown badge overlay: a FrameLayout holding a translucent rounded box with an icon and a
 * "seconds remaining" text, pinned to the top-right corner. Callers never touch the views
 * directly: the constructor, attachTo, setCountDown and close each post a message to a main-looper
 * handler, which builds, shows, updates or tears down the UI in the order the messages were
 * posted. mViewState records the lifecycle on the caller's side, and mAnchor holds the parent the
 * badge is moved into when it is shown.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.ads.utility.SLog;
import com.tencent.ads.utility.Utils;

public class AdCountView extends FrameLayout {

	private static final String TAG = "AdCountView";
	/**
	 * Message codes handled by mHandler; each public call maps to one of them.
	 */
	private static final int MESSAGE_INIT_COUNTVIEW = 1000;
	private static final int MESSAGE_SHOW = 1001;
	private static final int MESSAGE_COUNTDOWN = 1005;
	private static final int MESSAGE_CLOSE = 1004;
	private static final String COUNTSUFFIXTEXT = "s 后进入广告";
	// the anchor view to attach to
	private ViewGroup mAnchor;

	// the context
	private Context mContext;

	// top tip textView
	private TextView mCountTextView;

	private ViewState mViewState;

	/**
	 * Last whole-second value written to the text. It starts at 0, so a first countdown of 0
	 * seconds leaves the placeholder text unchanged.
	 */
	private int lastCountDown = 0;

	private enum ViewState {
		DEFAULT, RESIZED, HIDDEN, OPENED, REMOVED, CLOSED, DESTROYED
	}

	// handler
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg == null) {
				return;
			}

			switch (msg.what) {
			case MESSAGE_INIT_COUNTVIEW:
				creatUI();
				// Built invisible; it becomes visible only when MESSAGE_SHOW is handled.
				setVisibility(View.INVISIBLE);
				break;
			case MESSAGE_SHOW:
				showView();
				setVisibility(View.VISIBLE);
				break;
			case MESSAGE_CLOSE:
				destroy();
				break;
			case MESSAGE_COUNTDOWN:
				// arg1 holds whole seconds, already divided by setCountDown.
				int count = msg.arg1;
				/*
				 * 秒 与 倒数的int不同时，才会重新渲染一次
				 */
				if (lastCountDown != count) {
					SLog.v(TAG, "setCount: " + count);
					if (mCountTextView != null) {
						// Pads to two digits: 7 gives "07" plus the suffix, and 123 stays "123".
						mCountTextView.setText(String
								.format("%02d", count) + COUNTSUFFIXTEXT);
					}

					lastCountDown = count;
				}
				break;
			default:
				break;
			}
		}
	};

	public AdCountView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	private void initView() {
		// Posting instead of building directly still keeps order: creatUI runs before any show or
		// countdown message posted later.
		mHandler.sendEmptyMessage(MESSAGE_INIT_COUNTVIEW);
		mViewState = ViewState.HIDDEN;
	}

	private void creatUI() {
		// Sizes scale with screen density; at density 2 the margin is 8px, the text padding 16px
		// and the parent padding 0.
		float density = Utils.sDensity;

		int countViewMargin = (int)(4 * density);

		int countViewTextPadding = (int) (8 * density);
		int countViewParentPadding = (int) (0 * density);

		LinearLayout countViewLayout = new LinearLayout(mContext);
		// Left padding is half the right padding, so at density 2 it is 8px left and 16px right.
		countViewLayout.setPadding(
				countViewTextPadding / 2, countViewParentPadding,
				countViewTextPadding, countViewParentPadding);
		countViewLayout.setGravity(Gravity.RIGHT);
		countViewLayout.setOrientation(LinearLayout.HORIZONTAL);

		// 圆角bg
		float[] outerRadii = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
		RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null,
				null);

		ShapeDrawable countViewBgshapeDrawable = new ShapeDrawable(
				roundRectShape);
		// ARGB value: black with partial alpha, so the video shows through.
		countViewBgshapeDrawable.getPaint().setColor(0x88000000);
		countViewBgshapeDrawable.getPaint().setStyle(Paint.Style.FILL);
		countViewLayout.setBackgroundDrawable(countViewBgshapeDrawable);

		/*
		 * 倒数时间 icon
		 */
		LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams0.topMargin = countViewMargin;
		layoutParams0.bottomMargin = countViewMargin;
		countViewLayout.addView(createImageView("images/ad_midroll_tip.png"),
				layoutParams0);
		/*
		 * 倒数时间文字
		 */
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = countViewMargin;
		layoutParams.bottomMargin = countViewMargin;
		layoutParams.leftMargin = countViewTextPadding / 2;
		mCountTextView = new TextView(mContext);
		mCountTextView.setTextColor(Color.WHITE);
		// Placeholder with blank digits, shown until the first countdown message changes it.
		mCountTextView.setText("  s 后进入广告");

		countViewLayout.addView(mCountTextView,
				layoutParams);

		/*
		 * 整个countView与顶部和右侧的距离
		 */
		LayoutParams parentLayoutParams = new LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Anchors the box at this FrameLayout's top-right, inset by 4dp rounded to whole pixels.
		parentLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
		parentLayoutParams.topMargin = (Math.round(4 * density));
		parentLayoutParams.rightMargin = (Math.round(4 * density));
		addView(countViewLayout, parentLayoutParams);
	}

	/**
	 * attachTo to parentView
	 * 
	 * @param view the parent view
	 */
	public void attachTo(ViewGroup view) {
		SLog.v(TAG, "attachTo");
		if (view == null) {
			return;
		}
		mAnchor = view;
		mHandler.sendEmptyMessage(MESSAGE_SHOW);
		// The state changes at once, but the reparenting happens later on the handler.
		mViewState = ViewState.OPENED;
	}

	/**
	 * show AdCountView in the anchor view
	 */
	private void showView() {
		SLog.v(TAG, "showView");
		// add countView to anchor view
		if (mAnchor != null) {
			// A view already in this anchor is left as is; one in another parent is moved.
			if (getParent() != mAnchor) {
				if (getParent() != null) {
					((ViewGroup) getParent()).removeView(this);
				}
				mAnchor.addView(this);
			}
		}
	}

	/**
	 * close AdCountView
	 */
	public void close() {
		SLog.v(TAG, "close");
		// Repeated close calls post only one MESSAGE_CLOSE, and destroy itself returns early once
		// DESTROYED.
		if (mViewState != ViewState.CLOSED) {
			mHandler.sendEmptyMessage(MESSAGE_CLOSE);
			mViewState = ViewState.CLOSED;
		}
	}

	/**
	 * destroy AdCountView
	 */
	private void destroy() {
		SLog.v(TAG, "destroy");

		if (mViewState == ViewState.DESTROYED) {
			return;
		}

		// Children are removed only when the badge has a parent. Clearing mAnchor makes any later
		// MESSAGE_SHOW a no-op.
		if (getParent() != null) {
			removeAllViews();
			((ViewGroup) getParent()).removeView(this);
		}
		mAnchor = null;
		mViewState = ViewState.DESTROYED;
	}

	/**
	 * set the countDown time
	 * 
	 * @param currentCount remaining time in milliseconds
	 */
	public void setCountDown(int currentCount) {
		if (currentCount < 0) {
			return;
		}
		// Integer division truncates: 4999 ms gives 4 and 999 ms gives 0. Every call posts a
		// message, and the handler skips repeated seconds.
		int afterSecondCount = currentCount / 1000;
		Message mMessage = mHandler.obtainMessage(MESSAGE_COUNTDOWN);
		mMessage.arg1 = afterSecondCount;
		mHandler.sendMessage(mMessage);
	}

	/************************* private methods ***************************************/

	private ImageView createImageView(String name) {
		ImageView imageView = new ImageView(mContext);
		float density = Utils.sDensity;
		// Loads the icon from app assets at the given path, as the view background.
		imageView.setBackgroundDrawable(Utils.drawableFromAssets(name,
				density / 2));
		return imageView;
	}
}
