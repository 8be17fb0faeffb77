package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

/**
 * Stand-in for the XPopup library: only the members this app calls. The popups hand on to
 * Android widgets: an attach list is a ListPopupWindow under the view, a centre list an appcompat
 * AlertDialog, the image viewer a full-screen Dialog whose image Glide loads.
 */
public final class XPopup {
    private XPopup() {
    }

    public static final class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attach list drops down from. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** A list of rows (icon ids[i] beside texts[i]) under atView; a tap closes it and selects. */
        public AttachList asAttachList(String[] texts, int[] iconIds, OnSelectListener listener) {
            return new AttachList(context, atView, texts, iconIds, listener);
        }

        /** A dialog titled title listing texts; a tap closes it and selects. */
        public AlertDialog asCenterList(String title, String[] texts, OnSelectListener listener) {
            // Gives an appcompat AlertDialog where XPopup gives its own popup view; both are shown
            // with show().
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(texts, (dialog, which) -> listener.onSelect(which, texts[which]))
                    .create();
        }

        /** A full-screen dialog showing url (srcView's picture until loaded); a tap closes it. */
        public Dialog asImageViewer(ImageView srcView, Object url, SmartGlideImageLoader imageLoader) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // A plain ImageView that cannot be pinch-zoomed, unlike XPopup's image viewer, which
            // lets the picture be zoomed.
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.loadImage(url, imageView, srcView.getDrawable());
            return dialog;
        }
    }

    /** The attach list of {@link Builder#asAttachList}. */
    public static final class AttachList {
        private final ListPopupWindow popup;
        private final Context context;
        private final String[] texts;
        private final int[] iconIds;
        private int contentGravity = Gravity.CENTER_HORIZONTAL;

        private AttachList(Context context, View atView, String[] texts, int[] iconIds, OnSelectListener listener) {
            this.context = context;
            this.texts = texts;
            this.iconIds = iconIds;
            popup = new ListPopupWindow(context);
            popup.setAnchorView(atView);
            popup.setModal(true);
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                listener.onSelect(position, texts[position]);
            });
        }

        /** Horizontal placement of each row's icon and text (Gravity.LEFT, ...). */
        public AttachList setContentGravity(int gravity) {
            contentGravity = gravity;
            return this;
        }

        public void show() {
            BaseAdapter adapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return texts.length;
                }

                @Override
                public Object getItem(int position) {
                    return texts[position];
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return row(position);
                }
            };
            popup.setAdapter(adapter);
            int width = 0;
            for (int i = 0; i < texts.length; i++) {
                View row = row(i);
                row.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                width = Math.max(width, row.getMeasuredWidth());
            }
            popup.setContentWidth(width);
            popup.show();
        }

        private View row(int position) {
            int padding = dp(12);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(contentGravity | Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), padding, dp(24), padding);
            ImageView icon = new ImageView(context);
            // Null iconIds throw here, unlike XPopup, whose attach list then shows rows with text
            // only.
            icon.setImageResource(iconIds[position]);
            row.addView(icon, new LinearLayout.LayoutParams(dp(20), dp(20)));
            TextView text = new TextView(context);
            text.setText(texts[position]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setPadding(padding, 0, 0, 0);
            row.addView(text);
            return row;
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
