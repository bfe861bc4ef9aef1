/*
 * A row of drop-down tabs above a content view, where each tab opens its own popup over the
 * content behind a tinted mask. The constructor reads the styling and adds the tab row, a one-dp
 * divider and the content frame; setup must then run once to build the tabs and popups. Tabs sit
 * at even child indices of tabContainer, and popup child i/2+1 belongs to the tab at index i.
 * selectedPosition marks the open tab, and menuStates keeps, per tab, the status last passed to
 * closeMenu.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;

import java.util.List;

public class DropDownMenu extends LinearLayout {
	// 显示标题的容器
	private LinearLayout tabContainer;
	private FrameLayout contentContainer, popupContainer;
	private View maskView;
	/**
	 * Child index of the open tab in tabContainer, not its list position, so the third tab is 4;
	 * -1 means no menu is open.
	 */
	private int selectedPosition = -1;

	private int separatorColor = 0xffcccccc;
	private int selectedTextColor = 0xff890c85;
	private int textColor = 0xff111111;
	private int maskColor = 0x88888888;
	/**
	 * 14sp unless the layout sets ddMenuTextSize; held in pixels once the constructor has read it.
	 */
	private int textSize = 14;
	private int arrowUpIcon = R.drawable.arrow_up_selected_icon;
	private int arrowDownIcon = R.drawable.arrow_down_unselected_icon;
	/**
	 * A value of 1 selects left-aligned tabs with a wider left padding and a different selected
	 * icon; any other value centers the text.
	 */
	private int textAlign = 0;
	/**
	 * Keyed by tab child index. -1 means unselected, and any other value is a status passed to
	 * closeMenu that leaves the tab in its selected colors.
	 */
	private SparseIntArray menuStates = new SparseIntArray();

	public DropDownMenu(Context context) {
		this(context, null);
	}

	public DropDownMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 初始化DropDownMenu
	 */
	public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

		// dividerColor paints the horizontal line under the tabs, while separatorColor, read from
		// ddUnderlineColor, paints the vertical lines between tabs.
		int dividerColor = a.getColor(R.styleable.DropDownMenu_ddDividerColor, 0xffcccccc);
		separatorColor = a.getColor(R.styleable.DropDownMenu_ddUnderlineColor, separatorColor);
		selectedTextColor = a.getColor(R.styleable.DropDownMenu_ddTextSelectedColor, selectedTextColor);
		textColor = a.getColor(R.styleable.DropDownMenu_ddTextUnselectedColor, textColor);
		int tabBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddMenuBackgroundColor, 0xffffffff);
		maskColor = a.getColor(R.styleable.DropDownMenu_ddMaskColor, maskColor);
		// The fallback converts 14sp to pixels, so at a scaled density of 2 the text is 28 px.
		textSize = a.getDimensionPixelOffset(R.styleable.DropDownMenu_ddMenuTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
		arrowUpIcon = a.getResourceId(R.styleable.DropDownMenu_ddMenuSelectedIcon, arrowUpIcon);
		arrowDownIcon = a.getResourceId(R.styleable.DropDownMenu_ddMenuUnselectedIcon, arrowDownIcon);
		textAlign = a.getInt(R.styleable.DropDownMenu_ddTextAlign, textAlign);
		a.recycle();

		//tab
		tabContainer = new LinearLayout(context);
		LayoutParams tabParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tabContainer.setOrientation(HORIZONTAL);
		tabContainer.setBackgroundColor(tabBackgroundColor);
		tabContainer.setLayoutParams(tabParams);
		addView(tabContainer, 0);

		//顶部分隔线
		View divider = new View(getContext());
		divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(1)));
		divider.setBackgroundColor(dividerColor);
		addView(divider, 1);

		//content
		contentContainer = new FrameLayout(context);
		contentContainer.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		addView(contentContainer, 2);
	}

	/**
	 * 初始化DropDownMenu
	 */
	public final void setup(@NonNull List<String> tabTexts, @NonNull List<View> popupViews, @NonNull View contentView) {
		// Each title needs exactly one popup, since tab child i is paired with popup child i/2+1.
		if (tabTexts.size() != popupViews.size()) {
			throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
		}

		for (int i = 0; i < tabTexts.size(); i++) {
			final TextView tab = new TextView(getContext());
			{
				tab.setSingleLine();
				tab.setEllipsize(TextUtils.TruncateAt.END);
				tab.setGravity(textAlign == 1 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				// Zero width with weight 1 gives every tab an equal share of the row.
				tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				tab.setTextColor(textColor);
				Drawable icon = getResources().getDrawable(arrowDownIcon);
				tab.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
				tab.setText(tabTexts.get(i));
				tab.setPadding(textAlign == 1 ? dp2px(15) : dp2px(5), dp2px(12), dp2px(5), dp2px(12));
			}

			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onTabClicked(tab);
				}
			});
			tabContainer.addView(tab);

			// 添加分割线
			if (i < tabTexts.size() - 1) {
				View view = new View(getContext());
				LayoutParams params = new LayoutParams(dp2px(0.5f), LayoutParams.MATCH_PARENT);
				view.setLayoutParams(params);
				view.setBackgroundColor(separatorColor);
				tabContainer.addView(view);
			}
			// SparseIntArray.get returns 0 for a missing key, which closeMenu would treat as
			// selected, so each tab starts at -1.
			menuStates.put(i * 2, -1);
		}

		// 添加内容
		contentContainer.addView(contentView, 0);

		// 添加弹出菜单
		popupContainer = new FrameLayout(getContext());
		// Hidden until a tab is opened; closeMenu hides it again.
		popupContainer.setVisibility(GONE);
		// 添加蒙版
		maskView = new View(getContext());
		maskView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		maskView.setBackgroundColor(maskColor);
		// Tapping the dimmed area outside a popup closes the open menu without a selection status.
		maskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				close();
			}
		});

		contentContainer.addView(popupContainer, 1);
		popupContainer.addView(maskView, 0);

		for (int i = 0; i < popupViews.size(); i++) {
			popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Popups go after the mask at index 0, so list item i is child i+1. All start visible
			// inside the hidden frame until a tab click hides the others.
			popupContainer.addView(popupViews.get(i), i + 1);
		}
	}

	/**
	 * Builds and appends one tab for tabTexts.get(index) the same way setup does, with a separator
	 * after it unless index is the last title.
	 */
	private void addTab(@NonNull List<String> tabTexts, int index) {
		final TextView tab = new TextView(getContext());
		{
			tab.setSingleLine();
			tab.setEllipsize(TextUtils.TruncateAt.END);
			tab.setGravity(textAlign == 1 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			tab.setTextColor(textColor);
			Drawable icon = getResources().getDrawable(arrowDownIcon);
			tab.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
			tab.setText(tabTexts.get(index));
			tab.setPadding(textAlign == 1 ? dp2px(15) : dp2px(5), dp2px(12), dp2px(5), dp2px(12));
		}

		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onTabClicked(tab);
			}
		});
		tabContainer.addView(tab);

		if (index < tabTexts.size() - 1) {
			View view = new View(getContext());
			LayoutParams params = new LayoutParams(dp2px(0.5f), LayoutParams.MATCH_PARENT);
			view.setLayoutParams(params);
			view.setBackgroundColor(separatorColor);
			tabContainer.addView(view);
		}
	}

	/**
	 * Renames the tab that is open now. With no menu open, getChildAt(-1) returns null, and the
	 * resulting exception is caught and printed.
	 */
	public final void setTabText(String text) {
		if (text != null) {
			try {
				((TextView) tabContainer.getChildAt(selectedPosition)).setText(text);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void setTabsClickable(boolean clickable) {
		// Stepping by two touches only the tabs and skips the separators.
		for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
			tabContainer.getChildAt(i).setClickable(clickable);
		}
	}

	/**
	 * 关闭菜单
	 */
	public final void closeMenu(int status) {
		// Expects an open menu, because the tab is looked up by selectedPosition. Status -1
		// restores the unselected color and down arrow; any other value keeps the selected color
		// with a selected icon chosen by textAlign. The status is stored for that tab before the
		// position resets.
		Logger.log("closeMenu:" + status);
		final TextView tab = (TextView) tabContainer.getChildAt(selectedPosition);
		if (status == -1) {
			tab.setTextColor(textColor);
			Drawable icon = getResources().getDrawable(arrowDownIcon);
			tab.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
		} else {
			tab.setTextColor(selectedTextColor);
			Drawable icon = getResources().getDrawable(textAlign == 1 ? R.drawable.pm_prop_dropdown_unselected : R.drawable.arrow_down_selected_icon);
			tab.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
		}
		popupContainer.setVisibility(View.GONE);
		menuStates.put(selectedPosition, status);
		selectedPosition = -1;//reset
	}

	public final void close() {
		closeMenu(-1);
	}

	/**
	 * DropDownMenu是否处于可见状态
	 */
	private boolean isOpen() {
		return selectedPosition != -1;
	}

	/**
	 * 改变tab文字颜色与图标
	 */
	private void onTabClicked(View tab) {
		// Tapping the open tab closes it with its stored status. Tapping another tab closes the
		// open one the same way, shows its popup at child i/2+1 and hides every other popup. For
		// example, the tab at index 4 uses popup child 3.
		for (int i = 0; i < tabContainer.getChildCount(); i = i + 2) {
			final TextView tabText = (TextView) tabContainer.getChildAt(i);
			if (tab == tabContainer.getChildAt(i)) {
				if (selectedPosition == i) {
					// closeMenu resets selectedPosition to -1, so a second tap on the open tab
					// leaves the menu closed.
					closeMenu(menuStates.get(selectedPosition));
				} else {
					if (selectedPosition != -1) {
						closeMenu(menuStates.get(selectedPosition));
					}
					//打开菜单
					popupContainer.setVisibility(View.VISIBLE);
					popupContainer.getChildAt(i / 2 + 1).setVisibility(View.VISIBLE);
					selectedPosition = i;
					tabText.setTextColor(selectedTextColor);
					Drawable drawable = getResources().getDrawable(arrowUpIcon);
					tabText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
				}
			} else {
				popupContainer.getChildAt(i / 2 + 1).setVisibility(View.GONE);
			}
		}
	}

	//---------------------------------------------------------------[UtilTool]--
	private int dp2px(float dpValue) {
		// Adding 0.5 before the cast rounds to the nearest pixel, so 0.5 dp at density 1 gives 1
		// px instead of 0.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
	}
}
