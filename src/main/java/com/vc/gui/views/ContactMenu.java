/*
 * A horizontal strip of contact action buttons that reports which button was tapped. Each button
 * is identified by its tag, either a ContactButton value or that value's name as a String. One
 * shared click listener resolves the tag and passes known buttons to the single registered
 * ContactMenuListener. Buttons are either children present when init runs or views added through
 * addContactButton, and visibility is changed by finding the child whose tag matches.
 */
package com.vc.gui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vc.videochat.R;

public class ContactMenu extends LinearLayout {

	/**
	 * Identifiers of the menu buttons; UNKNOWN stands for a tag that could not be resolved, and
	 * clicks on such a view are dropped.
	 */
	public enum ContactButton {
		UNKNOWN(-1),
		CALL(0),
		CHAT(1),
		PROFILE(2),
		ADD(3);

		private int mValue = -1;

		private ContactButton(int value) {
			mValue = value;
		}

		public int toInt() {
			return mValue;
		}
	}

	public interface ContactMenuListener {
		void onContactButtonClick(ContactButton contactButton);
	}

	private ViewGroup mButtonsContainer;
	private ContactMenuListener mMenuListener;
	/**
	 * One listener is shared by every button, so a single tag lookup decides which button was hit.
	 */
	private OnClickListener mButtonClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			ContactButton contactButton = getContactButtonFromTag(view.getTag());
			if (contactButton != ContactButton.UNKNOWN) {
				fireMenuListener(contactButton);
			}
		}
	};

	public ContactMenu(Context context) {
		super(context);
		init(context);
	}

	public ContactMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ContactMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);

		ViewGroup buttonsContainer = (ViewGroup) findViewById(R.id.buttonsContainer);
		// Falls back to the layout itself when no descendant with that id exists at construction
		// time.
		mButtonsContainer = buttonsContainer != null ? buttonsContainer : this;

		initButtons();
	}

	private void initButtons() {
		View view;
		// Only the children present at this moment get the listener; buttons added later are wired
		// in addContactButton.
		for (int i = 0; i < mButtonsContainer.getChildCount(); i++) {
			view = mButtonsContainer.getChildAt(i);
			if (view != null) {
				view.setOnClickListener(mButtonClickListener);
			}
		}
	}

	/**
	 * Example: a tag of CALL or "CALL" gives CALL, while "call", an Integer or null gives UNKNOWN,
	 * because valueOf is case-sensitive and a failed cast or lookup is swallowed.
	 */
	private ContactButton getContactButtonFromTag(Object tag) {
		if (tag != null) {
			try {
				if (tag instanceof ContactButton) {
					return (ContactButton) tag;
				} else {
					return ContactButton.valueOf((String) tag);
				}
			} catch (Exception ex) {
				// ignore exception
			}
		}
		return ContactButton.UNKNOWN;
	}

	/**
	 * The new ImageView is tagged with the enum so clicks and visibility lookups can find it; it
	 * keeps its own width and fills the container's height.
	 */
	protected View addContactButton(ContactButton contactButton, int iconResId) {
		ImageView imageButton = new ImageView(getContext());
		imageButton.setTag(contactButton);
		imageButton.setOnClickListener(mButtonClickListener);
		imageButton.setImageResource(iconResId);
		imageButton.setScaleType(ImageView.ScaleType.CENTER);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		mButtonsContainer.addView(imageButton, layoutParams);

		return imageButton;
	}

	/**
	 * Returns the first matching child or null; asking for UNKNOWN matches the first child whose
	 * tag does not resolve.
	 */
	private View getContactButtonView(ContactButton contactButton) {
		View view;

		for (int i = 0; i < mButtonsContainer.getChildCount(); i++) {
			view = mButtonsContainer.getChildAt(i);

			if (view != null && getContactButtonFromTag(view.getTag()).equals(contactButton)) {
				return view;
			}
		}

		return null;
	}

	public void setContactButtonVisibility(ContactButton contactButton, boolean visible) {
		View view = getContactButtonView(contactButton);

		if (view != null) {
			// GONE rather than INVISIBLE, so the remaining buttons close up the gap.
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setMenuListener(ContactMenuListener menuListener) {
		mMenuListener = menuListener;
	}

	private void fireMenuListener(ContactButton contactButton) {
		if (mMenuListener != null) {
			mMenuListener.onContactButtonClick(contactButton);
		}
	}
}
