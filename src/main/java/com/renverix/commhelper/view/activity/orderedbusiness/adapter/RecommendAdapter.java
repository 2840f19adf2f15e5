/*
 * Fills the recommendation list: each RecommendBean becomes a row with an icon, name, description
 * and action button. getView picks the button's label, background and listener from several
 * inputs: whether the bean is in the order list, its bizCode, whether its package is installed,
 * the userIsOpen flag and, for unordered beans, whether the user is a manager. Each bind creates
 * one Intent and passes it to the listener it sets. The inner listeners are non-static, so they
 * start activities through this adapter's activity and read managerPhone from it.
 */
package com.renverix.commhelper.view.activity.orderedbusiness.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.RecommendBean;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PackgerUtil;
import com.renverix.commhelper.util.ResourceUtil;
import com.renverix.commhelper.view.activity.companycaiyin.CaiyinGroupActivity;
import com.renverix.commhelper.view.activity.market.AppAboutActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐适配器
 */
public final class RecommendAdapter extends BaseAdapter {
    /**
     * Shared with the inner listener classes, which start every screen through it.
     */
    Activity activity;

    /**
     * The initial empty list is replaced by the constructor argument, so passing null makes
     * getCount throw.
     */
    List<RecommendBean> recommends = new ArrayList<RecommendBean>();

    private GroupMsgRes groupRes; // 集团信息
    String managerPhone; // 集团经理电话

    private LayoutInflater inflater;

    public RecommendAdapter(Activity context, List<RecommendBean> recommends) {
        this.activity = context;
        this.recommends = recommends;

        // Read once at construction, so group data loaded later is not seen; groupRes and its
        // prmOut must already be non-null here.
        groupRes = EnterpriseUserData.getInstance().getOneCallGroupRes();
        managerPhone = groupRes.prmOut.ecmanaget_phone;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return recommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder listViewHolder = null;

        // With no recycled row, a row is inflated and its child views are cached in the tag.
        // Otherwise the cached holder is reused, and its button still carries the previous row's
        // text, background and listener until they are set below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.txzsqy_current_recommend_list_item, null);
            listViewHolder = new ViewHolder();
            listViewHolder.iconView = (ImageView) convertView.findViewById(R.id.recommendlistleftsrc);
            listViewHolder.nameView = (TextView) convertView.findViewById(R.id.orderitemname);
            listViewHolder.descView = (TextView) convertView.findViewById(R.id.orderitemdesc);
            listViewHolder.actionButton = (Button) convertView.findViewById(R.id.btndownname);
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (ViewHolder) convertView.getTag();
        }

        final RecommendBean bean = recommends.get(position);
        // The drawable id comes from ResourceUtil.getDrawableId, using the bean's recommendImage
        // name.
        listViewHolder.iconView.setImageDrawable(activity.getResources().getDrawable(ResourceUtil.getDrawableId(activity, bean.recommendImage)));
        listViewHolder.nameView.setText(bean.recommendName);
        listViewHolder.descView.setText(bean.recommendDescribe);

        // Read on every bind, so a change in manager status shows once rows are rebound.
        boolean isManager = EnterpriseUserData.getInstance().getIsManager(); // 集团管理员或经理
        final Button actionButton = listViewHolder.actionButton;
        // One intent per bind, handed to whichever listener is set; that listener adds its extras
        // or component on click.
        Intent intent = new Intent();

        if (bean.isInOrderList) { // 已订阅业务

            // An ordered bean with a null or empty bizCode gets no label, background or listener
            // here, so its button keeps whatever the recycled row had.
            if(bean.bizCode != null && !TextUtils.isEmpty(bean.bizCode)){
                // Order of checks: an installed package wins over any bizCode, then 3690 and 3519
                // get their own handling, and anything else is offered for download. Example:
                // bizCode "3690" with the package not installed and userIsOpen false gives a red
                // not-opened button, and a tap shows the group-ordered toast.
                if (PackgerUtil.isAvilible(activity, bean.recommendPackageName)) {
                    actionButton.setText("打开使用");
                    actionButton.setBackgroundResource(R.drawable.button_red);
                    actionButton.setOnClickListener(new AppLaunchClickListener( bean, intent));
                } else if (bean.bizCode.equals("3690")) { // 彩音商店

                    if(bean.userIsOpen){
                        actionButton.setText("打开应用");
                        actionButton.setBackgroundResource(R.drawable.button_red);
                        actionButton
                                .setOnClickListener(new CaiyinGroupClickListener( intent));
                    }else{
                        actionButton.setText("未开通");
                        actionButton.setBackgroundResource(R.drawable.button_red);
                        actionButton.setOnClickListener(new GroupOrderedTipListener());
                    }
                } else if (bean.bizCode.equals("3519")) {
                    // setOnClickListener below makes the button clickable again, so a tap still
                    // shows the personal-not-opened toast; this branch also keeps the recycled
                    // background.
                    actionButton.setClickable(false);
                    actionButton.setText("未开通");
                    actionButton.setOnClickListener(new PersonalNotOpenTipListener());
                } else {
                    actionButton.setText("下载安装");
                    actionButton.setBackgroundResource(R.drawable.button_org);
                    actionButton.setOnClickListener(new AppAboutClickListener(intent, bean));
                }
            }

        } else { // 未订阅业务

            // For unordered beans, managers get an orange phone-order button that calls the group
            // manager; other users get a red not-subscribed button that shows a toast.
            if (isManager) {
                actionButton.setText("电话订购");
                actionButton.setBackgroundResource(R.drawable.button_org);
                actionButton.setOnClickListener(new CallManagerClickListener());
            } else {
                actionButton.setText("未订购");
                actionButton.setBackgroundResource(R.drawable.button_red);
                actionButton.setOnClickListener(new NotSubscribedTipListener());

            }

        }

        return convertView;
    }

    final class ViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView descView;
        Button actionButton;
    }

    /**
     * 电话联系经理
     */
    final class CallManagerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A null or empty manager phone shows a toast instead of dialing.
            if (TextUtils.isEmpty(managerPhone)) {
                ToastUtil2.showShort("客户经理电话为空，请您核实");
            } else {
                LogUtils.e("AAAAAAAAAAAAAAA", "telstr" + managerPhone);
                Uri uri = Uri.parse("tel:" + managerPhone);
                Intent it = new Intent();
                // This action string is Intent.ACTION_CALL, which places the call directly rather
                // than opening the dialer.
                it.setAction("android.intent.action.CALL");
                it.setData(uri);
                activity.startActivity(it);
            }
        }

    }

    /**
     * 未订购提示
     */
    final class NotSubscribedTipListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ToastUtil2.showShort("当前APP尚未订购，请联系管理员订购");
        }

    }

    /**
     * 彩音集团商店监听器
     */
    final class CaiyinGroupClickListener implements View.OnClickListener {
        private final Intent intent;

        public CaiyinGroupClickListener(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View v) {
            // Uses the same manager flag as the group-member listener, read at click time: "1" for
            // managers, "2" otherwise.
            String isAdminManager = "2";
            if (EnterpriseUserData.getInstance().getIsManager()) {
                isAdminManager = "1";
            }
            intent.putExtra("isAdminManager", isAdminManager);
            intent.setClass(activity, CaiyinGroupActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 应用程序打开启动
     */
    final class AppLaunchClickListener implements View.OnClickListener {
        private final RecommendBean recommendBean;
         private final Intent launchIntent;

        AppLaunchClickListener( RecommendBean recommendBean,
                                Intent launchIntent) {
            this.recommendBean = recommendBean;
             this.launchIntent = launchIntent;
        }

        @Override
        public void onClick(View v) {
            // Builds an explicit component from the bean's package and start-activity name, so the
            // app opens at that activity.
            ComponentName component = new ComponentName(recommendBean.recommendPackageName, recommendBean.recommendStartActivity);
            launchIntent.setComponent(component);
            activity.startActivity(launchIntent);
        }
    }


    /**
     * 关于应用信息
     */
    final class AppAboutClickListener implements View.OnClickListener {
        private final Intent intent;
        private final RecommendBean recommendBean;

        public AppAboutClickListener(Intent intent, RecommendBean recommendBean) {
            this.intent = intent;
            this.recommendBean = recommendBean;
        }

        @Override
        public void onClick(View v) {
            // The bean's name and package become the titlename and packagename extras that
            // AppAboutActivity is started with.
            intent.putExtra("titlename", recommendBean.recommendName);
            intent.putExtra("packagename", recommendBean.recommendPackageName);
            intent.setClass(activity, AppAboutActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 未订阅个人提示
     */
    final class PersonalNotOpenTipListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Shown for an ordered 3519 bean; the text is the same as GroupOrderedTipListener's.
            ToastUtil2.showShort("该功能集团已订购,个人未开通");
        }

    }

    /**
     * 集团已购，个人应用未开通提示
     */
    final class GroupOrderedTipListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Shown for an ordered 3690 bean whose userIsOpen flag is false.
            ToastUtil2.showShort("该功能集团已订购,个人未开通");
        }

    }


}
