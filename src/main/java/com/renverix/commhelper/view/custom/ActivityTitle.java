/*
 * Custom title bar that inflates layout_title into itself and configures the back button, title
 * text and right-hand buttons from XML attributes and later setter calls. The constructor only
 * records attribute values and looks up right buttons on demand. onFinishInflate then wires the
 * back button, sets the title text and applies the theme, and updateResource reapplies the theme
 * when ThemeReceiver reports a change. Child views are found lazily and cached in fields, so
 * getters and setters can be used in any order after construction.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.theme.ThemeReceiver;
import com.renverix.commhelper.bean.theme.ThemeUtils;

/**
 * 项目中所有title, 请统一使用该类进行设置，以达到风格统一
 * <p/>
 * 如果不需要，右边按钮，请传null <b>注意</b> setRightIcon 在应用层设置
 */
public class ActivityTitle extends RelativeLayout implements ThemeReceiver.ThemeCallback {
    /**
     * Kept for setTitleRes, which needs it to resolve string resources.
     */
    Context context;

    private TextView titleView;

    private ImageButton rightButton, rightLineButton, backButton;

    // 左边按钮的文字、标题、右边按钮的状态
    private CharSequence leftText, title, rightVisibility;

    // back按钮的icon
    private String backIcon;
    // 头部控件的背景Layout
    private RelativeLayout titleBg;

    public ActivityTitle(Context context) {
        this(context, null);
        this.context = context;
    }

    public ActivityTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Children are attached here, so findViewById works from the attribute loop onward.
        LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);
        // 在eclipse可视化中后面的代码无效。无法加载资源
        if (isInEditMode()) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LayoutTitle);
        // getIndex returns positions within R.styleable.LayoutTitle, which the cases match as
        // literal numbers. Position 4 and any unknown one fall through to default and are ignored.
        for (int index = 0, count = array.getIndexCount(); index < count; index++) {

            switch (array.getIndex(index)) {
                case 0:// 标题
                    title = array.getText(0);
                    break;
                case 1:// 如果有左边按钮的文字的话直接赋值
                    leftText = array.getString(1);
                    break;
                case 2:// 右边按钮的状态
                    initRightButtons();
                    // Any value other than exactly "visible", including "gone", makes both right
                    // buttons INVISIBLE, so they still take up layout space.
                    rightVisibility = array.getString(2);
                    if (rightVisibility.equals("visible")) {
                        rightButton.setVisibility(View.VISIBLE);
                        rightLineButton.setVisibility(View.VISIBLE);
                    } else {
                        rightButton.setVisibility(View.INVISIBLE);
                        rightLineButton.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:// 右边按钮图标
                    initRightButtons();
                    Drawable drawable = array.getDrawable(3);
                    if (drawable != null) {
                        rightButton.setImageDrawable(drawable);
                    }
                    break;
                case 5:// 右边按钮的点击方法，同 android:onClick 调用所在界面的方法
                    initRightButtons();
                    final String handler = array.getString(5);
                    // The named method is looked up on the hosting Context's class at click time,
                    // so it must be public and take a single View. A missing or throwing method
                    // surfaces as an IllegalStateException carrying the handler name.
                    rightButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                getContext().getClass().getMethod(handler, View.class).invoke(getContext(), v);
                            } catch (Exception e) {
                                throw new IllegalStateException(handler, e);
                            }
                        }
                    });
                    break;
                case 6:// 返回按钮图标
                    getBackButton();
                    // Only the icon name is stored. It is applied in applyTheme, and its presence
                    // also stops onFinishInflate from giving the back button its default listener.
                    backIcon = array.getString(6);
                    break;
                default:
                    break;
            }
        }
        array.recycle();
    }

    /**
     * Sets the back icon by name only when the icon attribute was given; the title background is
     * set every time.
     */
    public final void applyTheme() {
        if (backIcon != null) {
            ThemeUtils.setViewIcon(backButton, backIcon);
        }
        ThemeUtils.setViewBackground(titleBg, "common_titlehead_noshadow_bak");
    }

    /***
     * 初始化右边按钮相关
     */
    private void initRightButtons() {
        if (rightButton == null) {
            rightButton = (ImageButton) findViewById(R.id.iBtnTitleRight);
        }
        if (rightLineButton == null) {
            rightLineButton = (ImageButton) findViewById(R.id.iBtnLineRight);
        }
    }

    public final ImageButton getBackButton() {
        if (backButton == null) {
            backButton = (ImageButton) findViewById(R.id.iBtn_Back);
        }
        return backButton;
    }

    /**
     * The framework calls this only after XML inflation, so a title built with new
     * ActivityTitle(context) never gets the back listener, title text or theme set here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 在eclipse可视化中后面的代码无效。无法加载资源
        if (isInEditMode()) {
            return;
        }

        getBackButton();

        titleBg = (RelativeLayout) findViewById(R.id.layoutTitleBg);

        // 设置返回按钮的监听事件
        if (leftText == null) {
            // Reached only when there is no left text. Without a back icon, the button is shown
            // with the default SureClickListener; with one, its visibility and listener are left
            // to the layout and to setBackClickListener.
            if (backIcon == null) {
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(new SureClickListener(this));
            }
        } else {
            // 有左边文字时隐藏返回按钮
            backButton.setVisibility(View.INVISIBLE);
            findViewById(R.id.iBtnLineLeft).setVisibility(View.INVISIBLE);
        }
        // 设置标题
        getTitleView();
        titleView.setText(title);

        if (!isInEditMode()) {
            applyTheme();
        }
    }

    /**
     * Does nothing until the right button has been looked up, either by a right-side attribute,
     * getRightButton or setRightVisibility.
     */
    public final void setRightIcon(int id) {
        if (rightButton != null) {
            rightButton.setImageResource(id);
        }
    }

    public final ImageButton getRightButton() {
        initRightButtons();
        return rightButton;
    }

    /**
     * 设置右边按钮的可见性。用法和view的一致
     *
     * @param visibility these are the same constants defined in {@link View}
     *                   <p/>
     *                   <pre>
     *                                                                        &#064;see android.view.View#VISIBLE
     *                                                                        &#064;see android.view.View#INVISIBLE
     *                                                                        &#064;see android.view.View#GONE
     *                                                                        </pre>
     */
    public final void setRightVisibility(int visibility) {
        initRightButtons();
        rightButton.setVisibility(visibility);
        rightLineButton.setVisibility(visibility);
    }

    /**
     * 返回标题的View
     *
     * @return
     */
    public final TextView getTitleView() {
        if (titleView == null) {
            titleView = (TextView) findViewById(R.id.tv_TitleName);
        }
        return titleView;
    }

    /**
     * 设置标题显示文字
     *
     * @param title
     */
    public final void setTitle(String title) {
        // Titles over 13 characters drop to 18sp, e.g. a 14-character title shrinks. Shorter
        // titles keep the current size, so a shrink is never undone, and the title must not be
        // null.
        getTitleView();
        if (title.length() > 13) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        titleView.setText(title);
    }

    /**
     * 根据资源id设置标题的显示文字
     *
     * @param resid
     */
    public final void setTitleRes(int resid) {
        setTitle(context.getString(resid));
    }

    public final void setBackClickListener(OnClickListener backClickListener) {
        // A no-op until the back button is looked up, which happens in onFinishInflate, for the
        // back icon attribute, or through getBackButton.
        if (backButton != null) {
            backButton.setOnClickListener(backClickListener);
        }
    }

    /**
     * 资源或配置变化，更新界面
     */
    @Override
    public void updateResource() {
        applyTheme();
    }
}
