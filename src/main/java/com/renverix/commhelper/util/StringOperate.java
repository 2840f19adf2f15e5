/*
 * Static string helpers covering splitting and joining, full-width and half-width conversion,
 * digit and Chinese checks, hex and MD5 encoding, phone number cleanup, {n} placeholder filling
 * and app resource lookups. Many methods catch their own exceptions and fall back to false, null
 * or a partly built result instead of throwing. The resource lookups need CommHelperApp.appContext
 * to be set before the first call.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.CommHelperApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringOperate {
    private static final String BEGIN_MARK = "{";
    private static final String END_MARK = "}";

    /**
     * 使用分隔符切割字符串，去空格后拼接返回
     */
    public static String splitToStr(String str, String spl) {
        // Each character of spl is a separate delimiter and empty tokens are skipped. For "a b, c"
        // with ",", the trimmed tokens "a b" and "c" join to "a bc", so spaces inside a token
        // survive.
        StringTokenizer stringTokenizer = new StringTokenizer(str, spl);
        String strTemp = "";
        while (stringTokenizer.hasMoreElements()) {
            String s = stringTokenizer.nextToken().trim();
            strTemp = strTemp + s.trim();
        }
        return strTemp;
    }

    /**
     * 用空格切割字符串，去空字符而后组成字符串返回
     */
    public static String splitSpaceToStr(String str, String spl) {
        str = str.trim();
        // Splitting on single spaces yields empty pieces for runs of spaces, and these append
        // nothing, so " 1 3  8 " becomes "138".
        String[] strings = str.split(" ");
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            if (string != null) {
                string = string.trim();
            }
            stringBuffer.append(string);
        }
        return stringBuffer.toString();
    }

    /**
     * 使用分隔符进行切割字符串
     *
     * @return List<String>
     */
    public static List<String> splitToList(String str, String spl) {
        // Tokens are kept untrimmed and consecutive delimiters produce no empty entries, so "a,,b"
        // with "," yields [a, b]; a null str throws from the tokenizer.
        StringTokenizer stringTokenizer = new StringTokenizer(str, spl);
        List<String> list = new ArrayList<String>();
        while (stringTokenizer.hasMoreElements()) {
            list.add(stringTokenizer.nextToken());
        }
        return list;
    }

    /**
     * 判断总字符串中是否包含子字符串
     */
    public static boolean isContainChild(String str, String startStr) {
        // Returns false when either argument is null. An empty startStr counts as contained
        // because indexOf returns 0.
        boolean flag = false;
        if (str != null && startStr != null) {
            try {
                int index = str.indexOf(startStr);
                if (index != -1) {
                    flag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 全角字符变为半角字符
     */
    public static String q2b(String QString) {
        String outStr = "";
        String Tstr = "";
        byte[] b = null;
        for (int i = 0; i < QString.length(); i++) {
            try {
                Tstr = QString.substring(i, i + 1);
                // The "unicode" charset writes a two-byte byte-order mark followed by big-endian
                // UTF-16, so b[2] is the character's high byte and b[3] its low byte.
                b = Tstr.getBytes("unicode");
            } catch (java.io.UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A high byte of 0xFF (read as -1) marks the full-width block. Adding 32 to the low
            // byte and clearing the high byte maps U+FF21 to U+0041, so "Ａ" becomes "A".
            if (b[2] == -1) {
                b[3] = (byte) (b[3] + 32);
                b[2] = 0;
                try {
                    outStr = outStr + new String(b, "unicode");
                } catch (java.io.UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                outStr = outStr + Tstr;
            }
        }
        return outStr;
    }

    /**
     * 半角字符变为全角字符
     */
    public static String b2q(String QString) {
        String outStr = "";
        String Tstr = "";
        byte[] b = null;
        for (int i = 0; i < QString.length(); i++) {
            try {
                Tstr = QString.substring(i, i + 1);
                b = Tstr.getBytes("unicode");
            } catch (java.io.UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Every character whose high byte is not 0xFF gets high byte 0xFF and its low byte
            // reduced by 32, so "A" (0x0041) becomes U+FF21.
            if (b[2] != -1) {
                b[3] = (byte) (b[3] - 32);
                b[2] = -1;
                try {
                    outStr = outStr + new String(b, "unicode");
                } catch (java.io.UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else
                outStr = outStr + Tstr;
        }
        return outStr;
    }

    /**
     * list集合 转 字符串拼接
     */
    public static String convertListToString(List<String> list, String join) {
        String push = null;
        try {
            int size = list.size();
            String temp = "";
            StringBuffer sb = new StringBuffer(temp);
            // A separator follows each non-null element that is not at the last index, and null
            // elements are skipped, so ["a", null, "b"] with "," gives "a,b". A null list throws
            // inside the try, so null is returned.
            for (int i = 0; i < size; ++i) {
                String temp1 = list.get(i);

                if (temp1 != null) {
                    if (i != size - 1) {
                        sb.append(temp1.toCharArray()).append(join);
                    } else {
                        sb.append(temp1.toCharArray());
                    }
                }
            }
            push = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return push;
    }

    public static boolean isNumber(String str) {
        boolean isFlag = false;

        try {
            // The pattern allows zero digits, so "" counts as a number. A null str makes matcher
            // throw, which is caught and yields false.
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(str);

            if (isNum.matches()) {
                isFlag = true;
            } else {
                isFlag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isFlag;
    }

    /**
     * 判断字符串是不是符合短信收发的规则，只能包含数字,#,*,","号
     */
    public static boolean isSmsNumber(String str) {
        boolean isFlag = false;
        // Needs at least one character, and each must be an ASCII digit, #, * or comma, so "" and
        // "+86138" are both rejected.
        String regulation = "^[\\d#\\*,]+$";
        try {
            Pattern pattern = Pattern.compile(regulation);
            Matcher isNum = pattern.matcher(str);
            if (isNum.matches()) {
                isFlag = true;
            } else {
                isFlag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFlag;
    }

    public static boolean isCharacter(String s) {

        boolean isFlag = false;
        String str = null;
        if (s != null) {
            // The whole string must be one or more characters in U+4E00 to U+9FA5, so empty
            // strings, digits and mixed text all give false.
            str = "[\\u4E00-\\u9FA5]+";// 以汉字为标准力度更广
            try {
                isFlag = s.matches(str);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return isFlag;
    }

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @return 16进制字串
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        int n = b;
        // Bytes are signed, so negatives are shifted into 0..255: -1 becomes 255 and prints as
        // "ff", while 10 prints as "0a". Each byte therefore gives exactly two lowercase
        // characters.
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * MD5
     *
     * @param origin 要制成MD5的内容
     * @return MD5的字串
     */
    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The text is encoded with the platform default charset, and the 16-byte digest
            // becomes 32 lowercase hex characters. A null origin throws before resultString
            // changes, so null is returned.
            resultString = byteArrayToHexString(md.digest(resultString
                    .getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * 将 null 转换为空字符串
     */
    public static Object nullToEmp(Object obj) {
        if (obj == null) {
            obj = "";
        }
        return obj;
    }

    public static boolean isEmpty(String str) {
        // Only null and "" count as empty; a string of spaces does not.
        return (str == null || str.equals(""));
    }

    public static String subChineseString(String str, int count) {
        String newStr = "";
        try {
            int cnt = 0;

            // Uses the same UTF-16 layout as q2b, and idx starts at 2 to skip the byte-order mark.
            // Each low byte adds 1 to cnt, and a high byte adds 1 only when it is non-zero, so an
            // ASCII character counts 1 and a Chinese character counts 2.
            byte[] btStr = str.getBytes("Unicode");

            int idx = 2;
            while ((idx < btStr.length) && (cnt < count)) {
                if (idx % 2 == 1)
                    cnt++;
                else if (btStr[idx] != 0)
                    cnt++;
                idx++;
            }

            // An odd idx after a non-zero high byte means a wide character was only half counted,
            // so stepping back drops it. For "a中" with count 2, idx ends at 5, drops to 4, and the
            // result is "a"; count 3 gives "a中".
            if (idx % 2 == 1) {
                if (btStr[idx - 1] != 0)
                    --idx;
                else
                    ++idx;
            }
            newStr = new String(btStr, 0, idx, "Unicode");
        } catch (UnsupportedEncodingException e) {
        }
        return newStr;
    }

    /**
     * 获取电话号码
     * Description: 去除电话号前的+86、+和12593
     */
    public static String getNumerToPhone(String phone) {
        if (phone == null) {
            return null;
        }
        String newPhone;
        String temPhone;
        try {
            // Prefixes are removed in a fixed order, so "+861259313800138000" loses +86 and then
            // 12593, giving "13800138000". A leading + on its own is also removed.
            newPhone = phone.trim();
            if (newPhone.startsWith("+86")) {
                newPhone = newPhone.replaceFirst("\\+86", "");
            }
            if (newPhone.startsWith("+")) {
                newPhone = newPhone.replaceFirst("\\+", "");
            }
            if (newPhone.startsWith("12593")) {
                newPhone = newPhone.replaceFirst("12593", "");
            }
            temPhone = deleteNotDigitChar(newPhone);
        } catch (Exception e) {
            // Any failure during prefix or digit cleanup makes the whole method return null.
            e.printStackTrace();
            return null;
        }
        try {
            // The digits-only form is used only when the platform judges it a phone number or when
            // that check throws. Otherwise the prefix-stripped text is returned with its
            // separators kept.
            if (android.provider.Telephony.Mms.isPhoneNumber(temPhone)) {
                newPhone = temPhone;
            }
        } catch (Exception e) {
            newPhone = temPhone;
            e.printStackTrace();
        }

        return newPhone;
    }

    /**
     * @Title: deleteNotDigitChar
     * @Description: 删除号码中非数字字符
     */
    public static String deleteNotDigitChar(String str) {
        String returnStr = null;
        if (str != null && !str.trim().equals("")) {
            char[] chs = str.toCharArray();
            char[] tempChs = new char[chs.length];
            if (chs != null && chs.length > 0) {
                int j = tempChs.length - 1;
                for (int i = chs.length - 1; i >= 0; i--) {

                    if (Character.isDigit(chs[i])) {
                        tempChs[j] = chs[i];
                        j--;
                    }
                    if (j < 0) {
                        break;
                    }
                }
                returnStr = new String(tempChs).trim();
            }
        } else {
            // Null or blank input is returned unchanged.
            returnStr = str;
        }
        return returnStr;
    }

    /**
     * 组装默认格式
     *
     * @param strMsgBase String
     * @param args       String[]
     * @return String
     */
    public static String assembleDefalutString(String strMsgBase,
                                               String[] args) {
        return assembleString(strMsgBase, args, BEGIN_MARK, END_MARK);
    }

    /***
     * 组装字符串
     *
     * @param strMsgBase String
     * @param args       String[]
     * @return String
     */
    public static String assembleString(String strMsgBase, String[] args,
                                        String beginMark, String endMark) {
        String strMsg = strMsgBase;
        // Nothing is replaced when the template is null or empty or there are no args. Otherwise
        // each {i} is replaced with the URL-encoded args[i], so "q={0}&n={1}" with ["a b", null]
        // gives "q=a+b&n=".
        if ((strMsg != null) && (!strMsg.equals("")) && (args != null)
                && (args.length != 0)) {
            for (int i = 0; i < args.length; i++) {
                String key = beginMark + i + endMark;
                strMsg = strMsg.replace(key, encodeURL(args[i]));
            }
        }

        return strMsg;
    }

    public static String getLocation(String responeProdUrl) {
        if (responeProdUrl == null) {
            return null;
        }
        String newResponeProdUrl = "";
        if (responeProdUrl.contains("/")) {
            // Keeps the text before the first slash, so "host.com/path/x" gives "host.com";
            // without a slash the input is returned as is.
            newResponeProdUrl = responeProdUrl.split("\\/")[0];
        } else {
            newResponeProdUrl = responeProdUrl;
        }
        return newResponeProdUrl;

    }

    private static String encodeURL(final String strUrl) {
        if (strUrl == null) {
            return "";
        } else {
            // A null value becomes "", so its placeholder is simply removed. The single-argument
            // encode uses the platform default charset and turns spaces into +.
            return URLEncoder.encode(strUrl);
        }
    }

    /**
     * 获取资源文件中的字符串
     *
     * @param id 资源ID
     * @return 指定字符串
     */
    public static String getString(int id) {
        return CommHelperApp.appContext.getResources().getString(id);
    }


    /**
     * 获取资源文件中的int
     *
     * @param id       资源ID
     * @return         指定int
     */
    public static int getInteger(int id){
        return CommHelperApp.appContext.getResources().getInteger(id);
    }

    /**
     * 替换文本
     *
     * @param formatString 含占位符的文本资源ID
     * @param args         替换内容
     * @return 替换后的文本
     */
    public static String replaceString(int formatString, Object... args) {
        String str = getString(formatString);
        // The resource text is used as a String.format pattern, and its specifiers are filled from
        // args in order; a missing or mistyped argument makes format throw.
        return String.format(str, args);
    }

}
