/*
 * Pairs each int status code with a Chinese message constant that has the same name plus MSG, for
 * use as resCode and resMsg in ResultEntity and ResultUtil. Codes run from 0 to 23 and then jump
 * to 31. Only SUCCEED, value 1, counts as success in isSuccessed. Every other code, including
 * DATANULL, reads as failure.
 */
package com.melvenia.control.util.client;

/**
 * 操作状态码 描述
 * 
 */
public class ResultCode {
    /**
     * This is the starting value of resCode in ResultEntity and ResultUtil, so an object that is
     * never given a code reports failure.
     */
    public static final int ERROR = 0;// 失败
    public static final String ERRORMSG = "失败";
    /**
     * This is the single value that isSuccessed in ResultEntity and ResultUtil compares against.
     */
    public static final int SUCCEED = 1;// 成功
    public static final String SUCCEEDMSG = "成功";
    public static final int CPEXCEPTION = 2;// 重定向异常
    public static final String CPEXCEPTIONMSG = "协议异常（重定向）";
    public static final int ISEXCEPTION = 3;// 重复请求操作异常
    public static final String ISEXCEPTIONMSG = "重复请求操作异常";
    public static final int IOEXCEPTION = 4;// 网络异常
    public static final String IOEXCEPTIONMSG = "网络异常";
    public static final int RUNTIMEEXCEPTION = 5;// 程序异常
    public static final String RUNTIMEEXCEPTIONMSG = "程序异常";
    public static final int SAXXMLEXCEPTION = 6;// 解析异常
    public static final String SAXXMLEXCEPTIONMSG = "xml解析异常";
    public static final int LIANXIREN = 7;// 联系人异常
    public static final String LIANXIRENMSG = "联系人异常";
    public static final int WEIZHIYICHANG = 8;// 未知异常
    public static final String WEIZHIYICHANGMSG = "未知异常";
    public static final int NOLOGIN = 9;// 未登录
    public static final String NOLOGINMSG = "未登录";
    public static final int BUYCAIYIN = 10;// 购买失败
    public static final String BUYCAIYINMSG = "购买失败";
    public static final int NOBUYCAIYIN = 11;// 未购买
    public static final String NOBUYCAIYINMSG = "未购买";
    public static final int FILENOTFOUND = 12;// 本地文件未找到
    public static final String FILENOTFOUNDMSG = "本地文件未找到";
    public static final int READFILEEXCEPTION = 13;// 读取本地文件异常
    public static final String READFILEEXCEPTIONMSG = "读取本地文件异常";
    public static final int WRITEFILEEXCEPTION = 14;// 创建本地文件异常
    public static final String WRITEFILEEXCEPTIONMSG = "创建本地文件异常";
    /**
     * Although the request succeeded, this code is not 1, so isSuccessed returns false and callers
     * must test for this code itself.
     */
    public static final int DATANULL = 15;// 请求成功，但是没有数据
    public static final String DATANULLMSG = "请求成功，但是没有数据";
    public static final int NUMBERNULL = 16;// 查询常用联系人时手机号为空
    public static final String NUMBERNULLMSG = "查询常用联系人设置信息，手机号不能为空";
    public static final int ENCODINGEXCEPTION = 17;// 编码异常
    public static final String ENCODINGEXCEPTIONMSG = "网络请求编码错误";
    public static final int NONETWORK = 18;// 未连接网络
    public static final String NONETWORKMSG = "未连接网络";
    public static final int NULLNUMBER = 19;// 手机号码不能为空
    public static final String NULLNUMBERMSG = "手机号码不能为空";
    public static final int LOGINMODEEXCEPTION = 20;// 登录模式不对
    public static final String LOGINMODEEXCEPTIONMSG = "登录模式不对";
    public static final int LOGINEXCEPTION = 21;// 手机号或密码为空
    public static final String LOGINEXCEPTIONMSG = "手机号或密码为空";
    public static final int CLIENTIDNULL = 22;// 客户端ID为空
    public static final String CLIENTIDNULLMSG = "客户端id不能为空";
    /**
     * This is the only code without an inline note; its message covers any of three empty inputs:
     * client id, client key or phone number.
     */
    public static final int INFONULL = 23;
    public static final String INFONULLMSG = "客户端id为空或者客户端的key为空或者用户手机号为空";
    /**
     * Values 24 to 30 are not defined here, so 31 follows 23 directly.
     */
    public static final int FAVORITE = 31;// 收藏夹已满
    public static final String FAVORITEMSG = "您的收藏图库已满，请删除后再收藏";
    
}
