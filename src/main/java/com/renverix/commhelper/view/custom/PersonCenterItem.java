/*
 * Settings-style row with an icon, a name, a description, a market marker and an edit button,
 * inflated from person_center_item. The attribute constructor stores the title, subtitle and icon
 * from XML and applies the bottom-line and market flags at once. onFinishInflate runs after this
 * view is inflated from a layout file; it binds the name and description views and pushes the
 * stored values into them. The remaining setters find their child view on first use and cache it.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;

/**
 * 自定义个人中心listview条目
 */
public class PersonCenterItem extends LinearLayout {
    private ImageView icon;
    private TextView nameView;
    private TextView descView;
    private Drawable iconDrawable;
    private View marketIcon;
    private View editButton;
    private Context context;
    private String title;
    private String subtitle;

    public PersonCenterItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public PersonCenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.person_center_item, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.personCenterItem);
        int indexCount = ta.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            // Cases are positions in the personCenterItem styleable: title, subtitle, icon, bottom
            // line and market icon.
            switch (attr) {
                case 0:
                    title = ta.getString(0);
                    break;

                case 1:
                    subtitle = ta.getString(1);
                    break;

                case 2:
                    iconDrawable = ta.getDrawable(2);
                    break;
                case 3:
                    // The bottom line stays visible unless the attribute is explicitly false.
                    boolean isBottomLine = ta.getBoolean(3,
                            true);
                    if (!isBottomLine) {
                        View viewBottomLine = findViewById(R.id.viewBottomLine);
                        viewBottomLine.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    boolean isHide = ta.getBoolean(4, false);
                    marketIcon = findViewById(R.id.ivMarket);
                    // A true value shows the market icon; false or absent hides it.
                    if (isHide) {
                        marketIcon.setVisibility(View.VISIBLE);
                    } else {
                        marketIcon.setVisibility(View.GONE);
                    }
                    break;
            }

        }
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getIcon();
        if (descView == null) {
            descView = (TextView) findViewById(R.id.bussinessDesc);
        }
        if (nameView == null) {
            nameView = (TextView) findViewById(R.id.bussinessName);
        }
        nameView.setText(title);
        setDesc(subtitle);
        // A missing icon attribute leaves the layout's own image in place.
        if (iconDrawable != null) {
            getIcon().setImageDrawable(iconDrawable);
        }

    }

    /**
     * True shows the market icon and false hides it. The view is looked up only if the constructor
     * did not already find it.
     */
    public final void setMarketVisible(boolean isPersonalTariff) {
        if (marketIcon == null) {
            marketIcon = findViewById(R.id.ivMarket);
        }
        if (isPersonalTariff) {
            marketIcon.setVisibility(View.VISIBLE);
        } else {
            marketIcon.setVisibility(View.GONE);
        }
    }

    public final void setEditVisible(boolean isEdit) {
        if (editButton == null) {
            editButton = findViewById(R.id.bussinessEditBtn);
        }
        if (isEdit) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    public final ImageView getIcon() {
        if (icon == null) {
            icon = (ImageView) findViewById(R.id.bussincessDrawableSrc);
        }
        return icon;
    }

    /**
     * Requires descView, which is bound only in onFinishInflate.
     */
    public final void setDesc(String desc) {
        descView.setText(desc);
    }
}
