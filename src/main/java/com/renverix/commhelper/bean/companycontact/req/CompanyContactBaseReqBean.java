package com.renverix.commhelper.bean.companycontact.req;

/**
 * 企业通讯录 请求base
 *
 */
public class CompanyContactBaseReqBean {
}
