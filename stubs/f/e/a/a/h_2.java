/*
 * STAND-IN for TinyPinyin (com.github.promeg.pinyinhelper) and its Chinese-city lexicon, which the app
 * inlines under the obfuscated package f.e.a.* and which no registry serves. A small working
 * replacement: Chinese characters to pinyin through a small character table and a city-word
 * dictionary (multi-character words matched with the org.ahocorasick trie). Only the members called.
 */
package f.e.a.a;

import java.util.Set;

/** A pinyin dictionary (TinyPinyin's PinyinDict). */
public interface h_2 {
    /** The dictionary's words. */
    Set<String> a();

    /** The pinyin syllables of one of its words, or null. */
    String[] b(String word);
}
