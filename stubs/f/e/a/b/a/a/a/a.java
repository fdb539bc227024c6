/*
 * STAND-IN for TinyPinyin (com.github.promeg.pinyinhelper) and its Chinese-city lexicon, which the app
 * inlines under the obfuscated package f.e.a.* and which no registry serves. A small working
 * replacement: Chinese characters to pinyin through a small character table and a city-word
 * dictionary (multi-character words matched with the org.ahocorasick trie). Only the members called.
 */
package f.e.a.b.a.a.a;

import f.e.a.a.h_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The Chinese-city dictionary (TinyPinyin's CnCityDict): city names whose characters read otherwise alone. */
public final class a implements h_2 {
    /** The single instance. */
    public static a b;

    private static final String WORDS = "重庆:CHONG QING,长沙:CHANG SHA,长春:CHANG CHUN,厦门:XIA MEN,六安:LU AN,"
            + "蚌埠:BENG BU,丽水:LI SHUI,乐山:LE SHAN,亳州:BO ZHOU,长治:CHANG ZHI,朝阳:CHAO YANG,大理:DA LI";
    private final Map<String, String[]> words = new HashMap<>();

    public a() {
        for (String entry : WORDS.split(",")) {
            String[] kv = entry.split(":");
            words.put(kv[0], kv[1].split(" "));
        }
    }

    @Override
    public Set<String> a() {
        return words.keySet();
    }

    @Override
    public String[] b(String word) {
        return words.get(word);
    }
}
