/*
 * Compares strings so that digit runs are ordered by numeric value and the text between them by a
 * locale collator, putting file2 before file10. Each string is split into alternating digit and
 * non-digit runs. Runs at the same position are compared in turn, and the first difference
 * decides. Nulls sort first.
 */
package unnamed;

import java.math.BigInteger;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class NaturalOrderComparator implements Comparator {
    private Collator collator = Collator.getInstance();

    public NaturalOrderComparator() {
        // Insert a rule that sorts the space character before other characters.
        String ruleString = ((RuleBasedCollator)this.collator).getRules();
        int i = ruleString.indexOf('<');
        String prefix = ruleString.substring(0, i);
        String suffix = ruleString.substring(i + 1);

        // If the edited rules are rejected, the exception is swallowed and the default collator
        // from the field initializer stays in use.
        try {
            this.collator = new RuleBasedCollator(prefix + "< ' ' < " + suffix);
        } catch (Exception exception) {
        }

    }

    private static ArrayList splitNumericParts(String string) {
        int length = string.length();
        // category is the kind of the current run: 0 before any character, 1 for ASCII digits, 2
        // for everything else.
        int category = 0;
        int partStart = 0;
        StringBuilder currentPart = new StringBuilder();
        ArrayList parts = new ArrayList();

        for(int i = 0; i < length; ++i) {
            char chr = string.charAt(i);
            int charCategory;

            if (isDigit(chr)) {
                charCategory = 1;
            } else {
                charCategory = 2;
            }

            if (charCategory != category) {
                category = charCategory;

                // partStart is 0 only at the first character, so the still-empty builder is not
                // emitted as a part.
                if (partStart != 0) {
                    parts.add(currentPart.toString());
                    currentPart.setLength(0);
                }

                partStart = charCategory;
            }

            currentPart.append(chr);
        }

        // An empty string leaves category at 0 and yields no parts.
        if (category != 0) {
            parts.add(currentPart.toString());
        }

        return parts;
    }

    private static boolean isDigit(char chr) {
        return chr >= '0' && chr <= '9';
    }

    @Override
    public final int compare(Object obj0, Object obj1) {
        String s0 = (String)obj0;
        String s1 = (String)obj1;

        if (s0 == null) {
            return s1 == null ? 0 : -1;
        } else if (s1 == null) {
            return 1;
        } else {
            List p0 = splitNumericParts(s0);
            List p1 = splitNumericParts(s1);
            int cnt = Math.min(p0.size(), p1.size());

            for(int i = 0; i < cnt; ++i) {
                String part0 = (String)p0.get(i);
                String part1 = (String)p1.get(i);
                // Every part has at least one character, and its first character shows whether the
                // whole run is digits.
                boolean isNum0 = isDigit(part0.charAt(0));
                boolean isNum1 = isDigit(part1.charAt(0));
                int comp;

                if (isNum0 && isNum1) {
                    // BigInteger compares digit runs of any length without overflow, and leading
                    // zeros are ignored, so 007 equals 7.
                    comp = (new BigInteger(part0)).compareTo(new BigInteger(part1));
                } else {
                    comp = this.collator.compare(part0, part1);
                }

                if (comp != 0) {
                    return comp;
                }
            }

            // When all shared parts match, the string with fewer parts comes first, so "a" sorts
            // before "a1".
            return p0.size() - p1.size();
        }
    }
}
