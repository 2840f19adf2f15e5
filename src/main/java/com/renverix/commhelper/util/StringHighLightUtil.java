/*
 * Colors matched text red for list display. highLightChar colors a character range already stored
 * on a contact's name, while highlight finds the first literal occurrence of the stored match
 * string in arbitrary text. Both paths share one lazily created span and the string set through
 * setM_strMatch.
 */
package com.renverix.commhelper.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.renverix.commhelper.bean.ContactBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHighLightUtil {
    /**
     * Created on the first highlight and reused by later calls on this instance, instead of
     * allocating a new span each time.
     */
    private CharacterStyle span = null;
    String m_strMatch;

    public void setM_strMatch(String aStrMatch) {
        if (null == aStrMatch)
            m_strMatch = "";
        else
            m_strMatch = aStrMatch;
    }

    public String getStrMatch() {
        return m_strMatch;
    }

    /**
     * Returns null when the name is blank or the stored range is unset (-1) or empty. For example,
     * name "abcdef" with start 1 and end 3 returns a builder with "bc" in red. The end must not
     * exceed the name length, because setSpan rejects out-of-range offsets.
     */
    public SpannableStringBuilder highLightChar(ContactBean aContactBean) {
        String strName = aContactBean.getName();
        if (strName != null && strName.trim().length() > 0) {
            int iStart = aContactBean.getStart();
            int iEnd = aContactBean.getEnd();
            if (-1 != iStart && -1 != iEnd && iEnd > iStart) {
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        strName);
                highLightShow(builder, iStart, iEnd);
                return builder;
            }
        }
        return null;
    }

    private void highLightShow(SpannableStringBuilder aBuilder, int iStart,
            int iEnd) {
        if (null == span) {
            span = new ForegroundColorSpan(Color.RED);
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted later at either edge of the range
        // uncolored.
        aBuilder.setSpan(span, iStart, iEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    public SpannableStringBuilder highlight(String text) {
        if (TextUtils.isEmpty(text))
            text = "";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // m_strMatch is matched as literal text, so characters like '+' or '(' have no regex
        // meaning; when it is unset or empty nothing is highlighted. Only the first match is highlighted.
        if (TextUtils.isEmpty(m_strMatch))
            return builder;
        Pattern keyPattern = Pattern.compile(Pattern.quote(m_strMatch));
        Matcher matcher = keyPattern.matcher(text);
        if (matcher.find()) {
            highLightShow(builder, matcher.start(), matcher.end());
        }
        return builder;
    }
}
