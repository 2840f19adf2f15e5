// Stand-in for the "lite" pinyin4j build (net.sourceforge.pinyin4j.lite, not served), handing on to
// com.belerweb pinyin4j 2.5.1: each Chinese character becomes its first reading (lower case, no tone,
// ü as v); runs of other characters stay as they are; the pieces are joined by the separator.
package net.sourceforge.pinyin4j.lite;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinHelper {
    private static final PinyinHelper INSTANCE = new PinyinHelper();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinHelper getInstance() {
        return INSTANCE;
    }

    public synchronized String getPinyins(String text, String sep) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] py = null;
            try {
                py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                // not a readable character: kept as it is
            }
            if (py != null && py.length > 0) {
                append(out, run.toString(), sep);
                run.setLength(0);
                append(out, py[0], sep);
            } else {
                run.append(c);
            }
        }
        append(out, run.toString(), sep);
        return out.toString();
    }

    private static void append(StringBuilder out, String piece, String sep) {
        if (piece.length() == 0) {
            return;
        }
        if (out.length() > 0 && sep != null) {
            out.append(sep);
        }
        out.append(piece);
    }
}
