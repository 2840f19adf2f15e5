/*
 * Offers the content catalogue requests (lists, search, categories, subjects, boxes, details and
 * uploads) as thin wrappers over the shared CaiYinDao instance. The constructor copies the stored
 * account values once, and each method forwards phoneNum, mode, serverAddress, clientid and
 * clientKey along with its own arguments. Browsing methods need only a network connection and a
 * DAO. The detail, upload, DIY, status, subject-selection and content-lookup methods also require
 * the login flag "1" and pass the password. Each failed check is reported by a locally built
 * result with code 18, 9 or 8 and a null payload, so those paths never hand the caller null.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.BoxResult;
import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.CRSProfileList;
import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.bean.CategoryList;
import com.melvenia.control.bean.Content;
import com.melvenia.control.bean.ContentResult;
import com.melvenia.control.bean.ContentSortResult;
import com.melvenia.control.bean.DIYTextResult;
import com.melvenia.control.bean.SearchHots;
import com.melvenia.control.bean.StatusResult;
import com.melvenia.control.bean.SubjectResult;
import com.melvenia.control.bean.TopicList;
import com.melvenia.control.bean.TopicVideoResult;
import com.melvenia.control.dao.CaiYinDao;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.encry.Base64Code;

public class ContentLogic {
    String phoneNum = "";
    String password = "";
    private CaiYinDao contentDao = null;
    String mode = "1";
    int serverAddress = 3;
    String clientid;
    String clientKey;
    String saveLogin = "0";
    Context mContext = null;

    /**
     * With no stored setting the field defaults remain: empty phone number and password, mode "1",
     * server address 3 and login flag "0". Browsing calls still send these values, while
     * login-gated calls return code 9.
     */
    public ContentLogic(Context mContext) {
        this.mContext = mContext;
        Setting.initSetting(mContext);
        contentDao = CaiYinDao.getInstance();
        CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(mContext);
        CaiXiangSetting caiXiangSetting = caiXiangSettingManager.getCaiXiangSetting();
        if (caiXiangSetting != null) {
            phoneNum = caiXiangSetting.getPhone_num();
            password = caiXiangSetting.getPassword();
            clientid = caiXiangSetting.getClientid();
            clientKey = caiXiangSetting.getClientKey();
            saveLogin = caiXiangSetting.getSavelogin();
            mode = caiXiangSetting.getMode();
            serverAddress = Integer.valueOf(caiXiangSetting.getServerAddress());
        }
    }
    /**
     * 获取专题列表
     */
    public ResultUtil<TopicList> getTopicList(int startindex, int pagesize) {
        // Requests the topic list through getTopicList2 with list type "topic" and empty filter
        // strings. startindex and pagesize are passed as given, so paging is worked out by the
        // caller.
        ResultUtil<TopicList> result = null;
        // No saveLogin check in this group of browsing calls: offline gives code 18, a null DAO
        // gives code 8, and otherwise the DAO's result is returned as is.
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getTopicList2(phoneNum, "topic", "", "", startindex, pagesize, "", mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<TopicList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<TopicList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 推荐彩橱profile列表
     */
    public ResultUtil<CRSProfileList> getRecommendsCRSProfileList(int startIndex, int pageSize) {
        // One of several methods sharing getCrsProfileList, whose second argument selects the
        // list. Here it is "recommends", with no category or topic SN and an empty seventh
        // argument.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getCrsProfileList(phoneNum, "recommends", "", "", startIndex, pageSize, "", mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 根据分类ID查询分类列表
     */
    public ResultUtil<CategoryList> getCategoryList(String categoryId, int startIndex, int pageSize) {
        // Calls getCategoryList with the category ID first and the phone number after the paging
        // values, an argument order that differs from getCrsProfileList.
        ResultUtil<CategoryList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getCategoryList(categoryId, startIndex, pageSize, phoneNum, mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CategoryList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CategoryList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取热门推荐列表
     */
    public ResultUtil<CRSProfileList> getHotsCRSProfileList(int startIndex, int pageSize) {
        // Same call as getRecommendsCRSProfileList with the list type "hots". Only that string
        // differs, so the DAO alone decides how the two lists differ.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getCrsProfileList(phoneNum, "hots", "", "", startIndex, pageSize, "", mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 根据分类树查询彩橱信息
     */
    public ResultUtil<CRSProfileList> getCategoryCRSProfileList(int startIndex, int pageSize, String categorySN) {
        // Passes categorySN as the third argument of getCrsProfileList under the type "category";
        // getTopicCRSProfileList uses the same slot for a topic SN.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getCrsProfileList(phoneNum, "category", categorySN, "", startIndex, pageSize, "", mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 根据专题SN查询彩橱信息
     */
    public ResultUtil<CRSProfileList> getTopicCRSProfileList(int startIndex, int pageSize, String topicSN) {
        // Type "topic" with topicSN in the filter slot. getTopicList also uses "topic", but
        // through getTopicList2 and with an empty SN.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getCrsProfileList(phoneNum, "topic", topicSN, "", startIndex, pageSize, "", mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 彩橱搜索
     */
    public ResultUtil<CRSProfileList> getSearch(String keyword, int startIndex, int pageSize) {
        // Sends the keyword as given, with no length limit, unlike getContentDiySuggestion, and an
        // empty fourth argument to searchProfiles.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.searchProfiles(keyword, startIndex, pageSize, "", phoneNum, mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取热点词汇
     */
    public ResultUtil<SearchHots> getSearchHots() {
        // Takes no parameters; the hot-word request carries only the stored account values.
        ResultUtil<SearchHots> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getSearchHots(phoneNum, mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<SearchHots>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<SearchHots>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取彩橱详情
     */
    public ResultUtil<CRSProfile> getDetail(String contentIDEncry, String orgin) {
        // The first method in this class that needs the login flag. contentIDEncry and orgin are
        // forwarded with the password to getCrsProfileDetail.
        ResultUtil<CRSProfile> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            // Checks run network, then login, then DAO. An offline, logged-out user therefore gets
            // 18, and a missing DAO only shows up as 8 once both earlier checks pass.
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (contentDao != null) {
                    result = contentDao.getCrsProfileDetail(phoneNum, password, contentIDEncry, orgin, mode, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<CRSProfile>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<CRSProfile>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<CRSProfile>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取最新动画彩橱profile列表
     */
    public ResultUtil<CRSProfileList> getVideoCartoonCRSProfileList(int startIndex, int pageSize) {
        // Uses getCrsProfileList with type "lasted" and "3" as the seventh argument; this is the
        // only list call here where that argument is not empty.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getCrsProfileList(phoneNum, "lasted", "", "", startIndex, pageSize, "3", mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }
    /**
     * 查询推荐视频彩橱列表
     */
    public ResultUtil<CRSProfileList> getVideoRecommendCRSProfileList(String videoSN) {
        // Goes through getCrsProfileListByCategory with videoSN and no paging values, so how many
        // items come back is left to the DAO.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getCrsProfileListByCategory(phoneNum, videoSN, mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 摇一摇彩橱profile列表
     */
    public ResultUtil<CRSProfileList> getShakeCRSProfileList() {
        // Also without paging: getProfileListByIndex receives only the account values, so which
        // profiles each call returns is decided by the DAO.
        ResultUtil<CRSProfileList> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getProfileListByIndex(phoneNum, mode, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<CRSProfileList>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<CRSProfileList>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取视频专题信息
     */
    public ResultUtil<SubjectResult> getSubject(String version, String area) {
        // Forwards version and area after mode. The same version and area pair also feeds the
        // subject content, hot, latest, sort and sort content calls below.
        ResultUtil<SubjectResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getSubject2(phoneNum, mode, version, area, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<SubjectResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<SubjectResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取专题下的内容
     */
    public ResultUtil<ContentResult> getSubjectContent(String subjectnosc, String version, String area) {
        // subjectnosc is placed between mode and version in the getSubjectContent2 call; no login
        // is needed even though the phone number is sent.
        ResultUtil<ContentResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getSubjectContent2(phoneNum, mode, subjectnosc, version, area, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<ContentResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<ContentResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取热门内容
     */
    public ResultUtil<ContentResult> getHotContent(String version, String area) {
        // Takes no paging values, like the other version-and-area calls, so the DAO decides how
        // many items come back.
        ResultUtil<ContentResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getHotContent2(phoneNum, mode, version, area, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<ContentResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<ContentResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取最新内容
     */
    public ResultUtil<ContentResult> getLatestContent(String version, String area) {
        // Differs from getHotContent only in calling getLatestContent2.
        ResultUtil<ContentResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getLatestContent2(phoneNum, mode, version, area, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<ContentResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<ContentResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取内容分类
     */
    public ResultUtil<ContentSortResult> getSort(String version, String area) {
        // Returns ContentSortResult rather than ContentResult; otherwise it has the same guard
        // chain and arguments as getHotContent.
        ResultUtil<ContentSortResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getContentSort(phoneNum, mode, version, area, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<ContentSortResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<ContentSortResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取分类下的内容
     */
    public ResultUtil<ContentResult> getSortContent(String sortid, String version, String area) {
        // sortid goes before version and area, and the result type matches getSubjectContent and
        // getHotContent.
        ResultUtil<ContentResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getSortContent2(phoneNum, mode, sortid, version, area, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<ContentResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<ContentResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 获取分类下的彩音匣信息
     */
    public ResultUtil<BoxResult> getSortBox(String sn, String cre, String sour) {
        // Passes sn, cre and sour unchanged, in that order, after mode. getBoxContent and
        // getVideoSubjectoneSelect take the same three strings.
        ResultUtil<BoxResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getSortBox2(phoneNum, mode, sn, cre, sour, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<BoxResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<BoxResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 根据彩音匣编码获取彩音匣内容
     */
    public ResultUtil<ContentResult> getBoxContent(String sn, String cre, String sour) {
        // Same arguments as getSortBox, but through getBoxContent2, returning ContentResult
        // instead of BoxResult.
        ResultUtil<ContentResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (contentDao != null) {
                result = contentDao.getBoxContent2(phoneNum, mode, sn, cre, sour, serverAddress, mContext, clientid, clientKey);
            } else {
                result = new ResultUtil<ContentResult>(8, "未知异常", null);
            }
        } else {
            result = new ResultUtil<ContentResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 彩蛋上传接口
     */
    public ResultEntity postContentEgg(String caidanlist) {
        // caidanlist is forwarded as one string, so any list encoding is done by the caller. Login
        // is required and the password is sent.
        ResultEntity result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (contentDao != null) {
                    result = contentDao.postContentEgg2(phoneNum, password, mode, caidanlist, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultEntity(8, "未知异常");
                }
            } else {
                result = new ResultEntity(9, "未登录");
            }
        } else {
            result = new ResultEntity(18, "未连接网络");
        }
        return result;
    }

    /**
     * 查询DIY文字建议接口
     */
    public ResultUtil<DIYTextResult> getContentDiySuggestion(String keyword) {
        ResultUtil<DIYTextResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                // 关键字最多取前52个字符
                if (keyword != null && !keyword.equals("") && keyword.length() > 52) {
                    // The parameter itself is reassigned, so a 60-character keyword reaches
                    // getDiySuggestion as its first 52 UTF-16 chars. A null or empty keyword is
                    // passed on unchanged. The trim happens only when logged in and before the DAO
                    // check.
                    keyword = keyword.substring(0, 52);
                }
                if (contentDao != null) {
                    result = contentDao.getDiySuggestion(phoneNum, password, mode, keyword, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<DIYTextResult>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<DIYTextResult>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<DIYTextResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 查询用户开通彩音状态
     */
    public ResultUtil<StatusResult> getOpenCaiYinStatus() {
        // Login-gated status query with no parameters; the stored phone number and password are
        // the only user data sent.
        ResultUtil<StatusResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (contentDao != null) {
                    result = contentDao.getOpenStatus(phoneNum, password, mode, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<StatusResult>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<StatusResult>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<StatusResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 视频专题选择接口
     */
    public ResultUtil<SubjectResult> getVideoSubjectSelect(String selected, String version) {
        // selected and version are forwarded as strings after the password. The result type
        // matches getSubject, though this call requires login.
        ResultUtil<SubjectResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (contentDao != null) {
                    result = contentDao.getVideoSubjectSelect2(phoneNum, password, mode, selected, version, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<SubjectResult>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<SubjectResult>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<SubjectResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 视频专题内容接口
     */
    public ResultUtil<TopicVideoResult> getVideoSubjectoneSelect(String sn, String cre, String sour) {
        // Login-gated counterpart of the sn, cre and sour calls, returning TopicVideoResult from
        // getVideoSubjectOneSelect.
        ResultUtil<TopicVideoResult> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (contentDao != null) {
                    result = contentDao.getVideoSubjectOneSelect(phoneNum, password, mode, sn, cre, sour, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<TopicVideoResult>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<TopicVideoResult>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<TopicVideoResult>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 彩音查询接口
     */
    public ResultUtil<Content> getCaiyInIdSelect(String caiyinId) {
        // Looks up one item by caiyinId through getContentById; the result wraps a single Content
        // rather than a list.
        ResultUtil<Content> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (contentDao != null) {
                    result = contentDao.getContentById(phoneNum, password, mode, caiyinId, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<Content>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<Content>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<Content>(18, "未连接网络", null);
        }
        return result;
    }

    /**
     * 彩橱发布接口
     */
    public ResultUtil<CRSProfile> postDIYRepository(String jsoncontent, String name, String keyword) {
        // Publishes JSON content. The fixed type "diy", four empty strings and "0" fill the other
        // positions of postDiyRepository, and name and keyword are sent unchanged, without the
        // 52-character limit used for DIY suggestions.
        ResultUtil<CRSProfile> result = null;
        if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
            if (saveLogin != null && !saveLogin.equals("") && saveLogin.equals("1")) {
                if (contentDao != null) {
                    // The JSON is Base64-encoded and every "=" is then removed from the encoded
                    // text, so an encoding ending in "==" is sent without those two characters.
                    result = contentDao.postDiyRepository(phoneNum, password, "diy", "", "", "", "", Base64Code.encodedBase64(jsoncontent).replace("=", ""), name, keyword, "0", mode, serverAddress, mContext, clientid, clientKey);
                } else {
                    result = new ResultUtil<CRSProfile>(8, "未知异常", null);
                }
            } else {
                result = new ResultUtil<CRSProfile>(9, "未登录", null);
            }
        } else {
            result = new ResultUtil<CRSProfile>(18, "未连接网络", null);
        }
        return result;
    }
}
