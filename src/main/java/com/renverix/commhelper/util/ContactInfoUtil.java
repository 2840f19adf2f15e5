/*
 * Decides whether a contact matches a search query and records where the match lies. searchBase
 * tries, in order, a substring of the name, a substring of the first-letter string and a prefix
 * match across the per-syllable letters. It stops at the first hit and writes start and end into
 * the bean. In dial-pad mode the letter strings are first converted to keypad digits through
 * CommonUtil. The per-screen wrappers pick the mode, and some add a phone-number substring test.
 * Name and first-letter hits store character offsets, while syllable hits store indexes into the
 * letters array.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ContactInfoBase;
import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.bean.sms.SmsContactInfo;

import java.util.List;

public class ContactInfoUtil {
    /**
     * Stores the first occurrence with an exclusive end: src "zsf" with match "sf" gives start 1,
     * end 3.
     */
    public static boolean searchFirstMatch(ContactInfoBase cib, String src, String match) {
    	int result;
        result = src.indexOf(match);
        if (-1 != result) {
            cib.setStart(result);
            cib.setEnd(result + match.length());
            return true;
        }
        return false;
    }
    /**
     * SearchBean counterpart of the method above, with identical offsets.
     */
    public static boolean searchFirstMatch(SearchBean sb, String src, String match) {
    	int result;
        result = src.indexOf(match);
        if (-1 != result) {
            sb.setStart(result);
            sb.setEnd(result + match.length());
            return true;
        }
        return false;
    }

    /**
     * The name must be non-null; searchBase checks this before calling.
     */
    public static boolean searchName(ContactInfoBase cib, String match) {
    	int result;
        String src = cib.getName();

        result = src.indexOf(match);
        if (-1 != result) {
            cib.setStart(result);
            cib.setEnd(result + match.length());
            return true;
        }
        return false;
    }
    
    public static boolean searchName(SearchBean sb, String match) {
    	int result;
        String src = sb.getName();

        result = src.indexOf(match);
        if (-1 != result) {
            sb.setStart(result);
            sb.setEnd(result + match.length());
            return true;
        }
        return false;
    }

    private static boolean setLinkMansPos(ContactInfoBase cib, char[] chars, String[] letters, String lastChars) {
        StringBuilder tmp = new StringBuilder();
        int len = chars.length - 1;
        for (int i = 0; i < len; i++) {
            tmp.append(chars[i]);
            tmp.append(letters[i + 1]); 
            if (0 == tmp.toString().indexOf(lastChars)) {
                cib.setStart(i);
                cib.setEnd(i + 2);
                return true;
            }
            tmp.setLength(0);
        }
        return false;
    }

    /**
     * Returns false at once when the query is longer than the bean's letter length. A syllable
     * shorter than the query has the following syllables appended until the text is at least as
     * long, and then only a prefix match counts. Otherwise the syllable itself must start with the
     * query. Example: ["zhang","san"] with "zhangs" gives start 0, end 2, and with "san" gives
     * start 1, end 2.
     */
    private static boolean matchAllPinyinPos(ContactInfoBase cib, String[] letters, String lastChars) {
    	int numberLen;

        numberLen = lastChars.length();
        if (numberLen > cib.getLetterLeng()) {
            return false;
        }

        StringBuilder tmp = new StringBuilder();
        int letLen = letters.length;
        for (int i = 0; i < letLen; i++) {
            if (letters[i].length() < numberLen) {
                tmp.setLength(0);
                tmp.append(letters[i]); 
                // j runs to letLen inclusive so the text built with the last syllable is still
                // tested; the j < letLen guard stops the append there.
                for (int j = i + 1; j <= letLen; j++) {
                    if ((tmp.toString()).length() >= numberLen) {
                        if (0 == tmp.toString().indexOf(lastChars)) {
                            cib.setStart(i);
                            cib.setEnd(j);
                            return true;
                        }
                        // Only the first long-enough concatenation is tested, and a mismatch
                        // abandons this start syllable.
                        break;
                    }
                    if (j < letLen) {
                        tmp.append(letters[j]); 
                    }
                }
                continue;
            }
            if (0 == letters[i].indexOf(lastChars)) {
                cib.setStart(i);
                cib.setEnd(i + 1);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same algorithm as the ContactInfoBase version, writing the positions into the SearchBean.
     */
    private static boolean matchAllPinyinPos(SearchBean sb, String[] letters, String lastChars) {
    	int numberLen;

        numberLen = lastChars.length();
        if (numberLen > sb.getLetterLeng()) {
            return false;
        }

        StringBuilder tmp = new StringBuilder();
        int letLen = letters.length;
        for (int i = 0; i < letLen; i++) {
            if (letters[i].length() < numberLen) {
                tmp.setLength(0);
                tmp.append(letters[i]); 
                for (int j = i + 1; j <= letLen; j++) {
                    if ((tmp.toString()).length() >= numberLen) {
                        if (0 == tmp.toString().indexOf(lastChars)) {
                            sb.setStart(i);
                            sb.setEnd(j);
                            return true;
                        }
                        break;
                    }
                    if (j < letLen) {
                        tmp.append(letters[j]); 
                    }
                }
                continue;
            }
            if (0 == letters[i].indexOf(lastChars)) {
            	sb.setStart(i);
            	sb.setEnd(i + 1);
                return true;
            }
        }
        return false;
    }

    
    /**
     * @param convertAllLetters
     * true: 针对拨号盘，将字母转为数字后与number进行比较;
     */
    public static boolean searchBase(ContactInfoBase cib, String in, boolean convertAllLetters) {
    	// A null name means no match; a null first-letter string or letters array later stops the
    	// checks the same way.
    	String firstLetters;
        if (null == cib.getName()) {
            return false;
        }

        if (searchName(cib, in)) {
            return true;
        }
        firstLetters = cib.getFirstLetter();
        if (null == firstLetters) {
            return false;
        }

        // Conversion comes before the substring test so digit queries from the dial pad can match
        // the first letters.
        if (convertAllLetters) {
        	firstLetters = CommonUtil.convertKeypadLettersToDigits(firstLetters);
        }
        if (searchFirstMatch(cib, firstLetters, in)) {
            return true;
        }
        
        String[] allLetters = cib.getAllLetter();
        if (null == allLetters) {
            return false;
        }

        if (convertAllLetters) {
        	allLetters = CommonUtil.convertKeypadLettersToNum(allLetters);
        }

        if (convertAllLetters) {
        	// In dial-pad mode the syllable match runs only when CommonUtil.isT9Letter accepts the
        	// query.
        	if(CommonUtil.isT9Letter(in)) {
        		if(matchAllPinyinPos(cib, allLetters, in)) {
        			return true;
        		} 
        	}
        } else {
        	if(matchAllPinyinPos(cib, allLetters, in)) {
        		return true;
        	} 
			
		}
        return false;
    }

    public static boolean searchBase(SearchBean sb, String in, boolean convertAllLetters) {
    	String firstLetters;
        if (null == sb.getName()) {
            return false;
        }

        if (searchName(sb, in)) {
            return true;
        }
        firstLetters = sb.getFirstLetter();
        if (null == firstLetters) {
            return false;
        }
        
        if (convertAllLetters) {
        	firstLetters = CommonUtil.convertKeypadLettersToDigits(firstLetters);
        }
        if (searchFirstMatch(sb, firstLetters, in)) {
            return true;
        }
        
        String[] allLetters = sb.getAllLetter();
        if (null == allLetters) {
            return false;
        }
        
        if (convertAllLetters) {
        	allLetters = CommonUtil.convertKeypadLettersToNum(allLetters);
        }
        
        // This variant stops here in dial-pad mode, so syllable matching runs only when
        // convertAllLetters is false.
        if (convertAllLetters) {
        	return false;
        }
        
       
        return matchAllPinyinPos(sb, allLetters, in);
    }
    
    /**
     * Dial-pad search: keypad-digit matching first, then a substring of the stored number.
     */
    public static boolean searchDigitDialActivity(ContactSearchInfo csi, String orig, boolean t9ForNumber) {
    	return (searchBase(csi, orig, true)) 
    	|| ((csi.getNumber() != null) && (-1 != csi.getNumber().indexOf(orig)));
    }
    
    public static boolean searchDirectoryActivity(ContactInfoBase cib, String in) {
        return searchBase(cib, in, false);
    }
    
    public static boolean searchDirectoryActivity(SearchBean sb, String in) {
        return searchBase(sb, in, false);
    }

    public static boolean searchAddExistingActivity(ContactInfoBase cib, String in) {
        return searchBase(cib, in, false);
    }

    /**
     * Letter-mode match, falling back to a substring of the contact's number when one is set.
     */
    public static boolean searchSmsSearchActivity(SmsContactInfo csi, String orig) {
        return searchBase(csi, orig, false)
        || ((csi.getNumber() != null) && (-1 != csi.getNumber().indexOf(orig)));
    }

    public static boolean searchSmsSelectedActivity(SmsContactInfo csi, String orig) {
        return searchBase(csi, orig, false)
        || ((csi.getNumber() != null) && (-1 != csi.getNumber().indexOf(orig)));
    }
    
    /**
     * True when any phone's multi-number string contains the query; an empty list gives false.
     */
    public static boolean searcHavaPhone(ContactBean cib, String number) {
    	List<PhoneInner> paramList = cib.getPhones();
    	for(int i = 0;i < paramList.size();i++) {
    		if(-1 != paramList.get(i).getMultiNumber().indexOf(number)) {
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Same test over a list of plain phone strings.
     */
    public static boolean searcHavaPhone(CorpaddressContactBean cib, String number) {
    	List<String> paramList = cib.getPhones();
    	for(int i = 0;i < paramList.size();i++) {
    		if(-1 != paramList.get(i).indexOf(number)) {
    			return true;
    		}
    	}
    	return false;
    }
}
