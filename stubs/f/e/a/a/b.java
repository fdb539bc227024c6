/*
 * STAND-IN for TinyPinyin (com.github.promeg.pinyinhelper) and its Chinese-city lexicon, which the app
 * inlines under the obfuscated package f.e.a.* and which no registry serves. A small working
 * replacement: Chinese characters to pinyin through a small character table and a city-word
 * dictionary (multi-character words matched with the org.ahocorasick trie). Only the members called.
 */
package f.e.a.a;

import org.ahocorasick.trie.Emit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Picks non-overlapping matches from left to right, the longest first (TinyPinyin's ForwardLongestSelector). */
public final class b {
    public List<Emit> select(Collection<Emit> emits) {
        List<Emit> sorted = new ArrayList<>(emits);
        sorted.sort((x, y) -> x.getStart() != y.getStart() ? x.getStart() - y.getStart() : y.size() - x.size());
        List<Emit> out = new ArrayList<>();
        int end = -1;
        for (Emit e : sorted) {
            if (e.getStart() > end) {
                out.add(e);
                end = e.getEnd();
            }
        }
        return out;
    }
}
