package com.renverix.commhelper.view.activity;

/**
 * 应用推荐（服务入口），与 RecommendAppActivity 同样显示推荐页
 */
public class RecommendAppActivityNew extends RecommendAppActivity {
}
