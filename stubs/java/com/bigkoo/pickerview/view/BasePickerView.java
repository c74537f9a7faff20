// Stands in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView (no registry serves
// the library): shows a picker layout at the bottom of a parent view over a dimmed backdrop.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Unlike the library's picker, this one shows and hides at once with no slide animation, and a tap
 * on the dim backdrop always dismisses it, with no setting to turn that off.
 */
public class BasePickerView {
    protected final Context context;
    protected final View contentView;
    private final ViewGroup decorView;
    private final FrameLayout rootView;

    protected BasePickerView(Context context, ViewGroup decorView, int layoutRes, CustomListener customListener) {
        this.context = context;
        this.decorView = decorView != null ? decorView
                : ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        // A tap on the backdrop, outside the picker, closes it.
        rootView.setOnClickListener(v -> dismiss());
        contentView = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentView.setClickable(true);
        rootView.addView(contentView, params);
        if (customListener != null) customListener.customLayout(contentView);
    }

    public void show() {
        if (isShowing()) return;
        decorView.addView(rootView);
    }

    public void dismiss() {
        decorView.removeView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }
}
