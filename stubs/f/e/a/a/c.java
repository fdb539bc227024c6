/*
 * STAND-IN for TinyPinyin (com.github.promeg.pinyinhelper) and its Chinese-city lexicon, which the app
 * inlines under the obfuscated package f.e.a.* and which no registry serves. A small working
 * replacement: Chinese characters to pinyin through a small character table and a city-word
 * dictionary (multi-character words matched with the org.ahocorasick trie). Only the members called.
 */
package f.e.a.a;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Pinyin (TinyPinyin's Pinyin): a = the dictionaries' trie, b = the selector, c = the dictionaries. */
public final class c {
    public static Trie a;
    public static b b;
    public static List<h_2> c;

    private static final String TABLE = "北BEI 京JING 上SHANG 海HAI 天TIAN 津JIN 重CHONG 庆QING 广GUANG 州ZHOU 深SHEN 圳ZHEN "
            + "南NAN 苏SU 杭HANG 成CHENG 都DU 武WU 汉HAN 西XI 安AN 长CHANG 沙SHA 厦XIA 门MEN 青QING 岛DAO 大DA 连LIAN "
            + "宁NING 波BO 东DONG 莞GUAN 佛FO 山SHAN 珠ZHU 合HE 肥FEI 福FU 郑ZHENG 济JI 无WU 锡XI 常CHANG 昆KUN 明MING "
            + "沈SHEN 阳YANG 哈HA 尔ER 滨BIN 石SHI 家JIA 庄ZHUANG 太TAI 原YUAN 贵GUI 兰LAN 乌WU 鲁LU 木MU 齐QI 市SHI "
            + "省SHENG 区QU 县XIAN 江JIANG 湖HU 河HE 中ZHONG 惠HUI 温WEN 嘉JIA 兴XING 绍SHAO 金JIN 台TAI 泉QUAN 徐XU";
    private static final Map<Character, String> CHARS = new HashMap<>();

    static {
        for (String pair : TABLE.split(" ")) {
            CHARS.put(pair.charAt(0), pair.substring(1));
        }
    }

    public static boolean isChinese(char ch) {
        return ch >= 0x4E00 && ch <= 0x9FA5;
    }

    /** The pinyin of one character: itself when it is no Chinese character or not in the table. */
    public static String toPinyin(char ch) {
        String py = isChinese(ch) ? CHARS.get(ch) : null;
        return py != null ? py : String.valueOf(ch);
    }

    /** The pinyin of a text, dictionary words first, syllables joined by the separator. */
    public static String toPinyin(String text, String separator) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        List<Emit> words = a == null || b == null ? null : b.select(a.parseText(text));
        if (words != null) {
            for (Emit word : words) {
                for (; i < word.getStart(); i++) append(out, toPinyin(text.charAt(i)), separator);
                String[] syllables = lookUp(word.getKeyword());
                if (syllables == null) continue;
                for (String s : syllables) append(out, s, separator);
                i = word.getEnd() + 1;
            }
        }
        for (; i < text.length(); i++) append(out, toPinyin(text.charAt(i)), separator);
        return out.toString();
    }

    private static String[] lookUp(String word) {
        for (h_2 dict : c) {
            String[] syllables = dict.b(word);
            if (syllables != null) return syllables;
        }
        return null;
    }

    private static void append(StringBuilder out, String s, String separator) {
        if (out.length() > 0 && separator != null) out.append(separator);
        out.append(s);
    }
}
