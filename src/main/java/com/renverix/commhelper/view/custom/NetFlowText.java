/*
 * Compound view showing a label, a numeric value and a unit, inflated from net_flow_text, with its
 * child views looked up through initViews. The attribute constructor applies the label text and a
 * value colour from XML. setFlowBytes turns a byte count into megabytes or gigabytes with two
 * decimals, and getValueText joins the value and unit back into one string.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.math.BigDecimal;

/**
 * 自定义流量显示控件
 */
public class NetFlowText extends LinearLayout {

    private TextView tagView;
    private TextView valueView;
    private TextView unitView;
    private Context context;
    private static final String TAG = NetFlowText.class.getSimpleName();

    public NetFlowText(Context context) {
        // Delegates to the attribute constructor, which already inflates and binds the views, so
        // the calls below repeat that work.
        this(context, null);
        this.context = context;
        initViews();
    }

    public NetFlowText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.net_flow_text, this, true);
        initViews();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NetFlowText);
        int indexCount = ta.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            // Cases compare against positions in the NetFlowText styleable: 0 is the label text
            // and 1 is the value colour.
            switch (attr) {
                case 0:
                    String tagText = ta.getString(0);
                    if (!TextUtils.isEmpty(tagText)) {
                        tagView.setText(tagText);
                    }
                    break;

                case 1:
                    int valueColor = ta.getColor(1, 0);
                    // A colour of 0 counts as unset, so fully transparent black cannot be applied
                    // from XML.
                    if (valueColor != 0) {
                        valueView.setTextColor(valueColor);
                        unitView.setTextColor(valueColor);
                    }

                    break;
            }

        }
        ta.recycle();
    }

    private void initViews() {
        // Each lookup runs only while its field is null, so repeated calls are cheap.
        if (tagView == null) {
            tagView = (TextView) findViewById(R.id.tvNetTag);
        }
        if (valueView == null) {
            valueView = (TextView) findViewById(R.id.tvNetValue);
        }
        if (unitView == null) {
            unitView = (TextView) findViewById(R.id.tvNetUnit);
        }

    }

    public final void setValueColor(int colorId) {

        initViews();
        // Takes a colour resource id, not a colour value.
        int color = context.getResources().getColor(colorId);
        valueView.setTextColor(color);
        unitView.setTextColor(color);
    }

    public final void setValue(String text) {
        valueView.setText(text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public final String getValueText() {
        StringBuilder value = new StringBuilder();
        value.append(valueView.getText().toString()).append(unitView.getText());
        return value.toString();
    }

    public final void setTagText(int resid) {
        tagView.setText(resid);
    }

    public final void setFlowBytes(Long netFlow) {
        // Unboxing means a null argument throws NullPointerException. Zero prints "0" rather than
        // "0.00".
        if (netFlow == 0) {
            valueView.setText("0");
            unitView.setText("MB");
        } else {
            BigDecimal netFlowDecimal = new BigDecimal(netFlow);
            // Below 1024^3 bytes the value is shown in MB, so 1572864 bytes / 1048576 gives 1.50
            // MB. At or above that limit it is shown in GB, so 1610612736 bytes gives 1.50 GB.
            if (netFlow < (1024 * 1024 * 1024)) {
                BigDecimal bg = netFlowDecimal.divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP);
                valueView.setText(bg.toString());
                unitView.setText("MB");
            } else {
                BigDecimal bg = netFlowDecimal.divide(new BigDecimal(1024 * 1024 * 1024), 2, BigDecimal.ROUND_HALF_UP);
                valueView.setText(bg.toString());
                unitView.setText("GB");
            }
        }

    }
}
