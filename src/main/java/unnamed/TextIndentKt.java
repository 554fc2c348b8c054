/*
 * Text helpers for multi-line strings. reindent joins, with newlines, a sequence built from str
 * and passed through a transform that carries four spaces. dropCommonIndent removes the smallest
 * leading-whitespace width found among non-blank lines. stripMarginPrefix removes leading
 * whitespace up to and including a '|' margin. The last two split the text into lines, drop a
 * blank first or last line, and join the kept lines through CollectionUtils.joinTo into a
 * StringBuilder sized to the input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextIndentKt extends Preconditions {
    public static String reindent(String str) {
        StringSequence mapper = new StringSequence(str, (byte) 3);
        StringTransform transformer = new StringTransform("    ", (byte) 3);
        return SequenceOps.joinToString(new TransformingSequence(mapper, transformer, (byte) 2), "\n");
    }

    public static String dropCommonIndent(String str) {
        List t = StringUtils.lines(str);
        ArrayList arrayList = new ArrayList();
        Iterator it = t.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Blank lines are left out of the width search so they cannot force the common indent
            // to 0.
            if (!StringUtils.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        // Width of the leading whitespace of each non-blank line
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList, 10));
        int i = 0;
        for (Object item : arrayList) {
            String str2 = (String) item;
            int length = str2.length();
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    // A line with no non-whitespace character counts its full length as its width.
                    i2 = -1;
                    break;
                } else if (!AbstractSqlWriter.isWhitespaceOrSpace(str2.charAt(i2))) {
                    break;
                } else {
                    i2++;
                }
            }
            if (i2 == -1) {
                i2 = str2.length();
            }
            arrayList2.add(Integer.valueOf(i2));
        }
        // Smallest of those widths is the indent common to all lines
        Integer num = null;
        Iterator it2 = arrayList2.iterator();
        if (it2.hasNext()) {
            Object next2 = it2.next();
            while (it2.hasNext()) {
                Object next3 = it2.next();
                // Keeps the smallest width. For example, widths 4, 2 and 6 give 2.
                if (((Comparable) next2).compareTo((Integer) next3) > 0) {
                    next2 = next3;
                }
            }
            num = (Integer) next2;
        }
        Integer num2 = num;
        // With no non-blank lines there is no minimum, so the width is 0 and lines pass through
        // unchanged apart from blank edge lines.
        int intValue = num2 != null ? num2.intValue() : 0;
        int length2 = str.length();
        int size2 = t.size() - 1;
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = t.iterator();
        while (it3.hasNext()) {
            Object next4 = it3.next();
            int i3 = i + 1;
            // i goes negative only after int overflow, which is reported through
            // throwIndexOverflow.
            if (i >= 0) {
                String str3 = (String) next4;
                String trimmed;
                // A blank first or last line is removed completely; blank lines in the middle are
                // kept.
                if ((i == 0 || i == size2) && StringUtils.isBlank(str3)) {
                    trimmed = null;
                } else if (intValue >= 0) {
                    // Taking the minimum with the line length lets shorter lines become empty
                    // instead of throwing. For example, a width of 4 turns "    foo" into "foo"
                    // and "  " into "".
                    trimmed = str3.substring(Math.min(intValue, str3.length()));
                } else {
                    Logger2.failArgument(StringConcat.around(intValue, "Requested character count ", " is less than zero."));
                    trimmed = null;
                }
                if (trimmed != null) {
                    arrayList3.add(trimmed);
                }
                i = i3;
            } else {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }
        }
        StringBuilder sb = new StringBuilder(length2);
        CollectionUtils.joinTo(arrayList3, sb);
        String sb2 = sb.toString();
        return sb2;
    }

    public static String stripMarginPrefix(String str) {
        String str2 = "|";
        // The margin prefix must be non-blank; otherwise the method fails through failRequirement.
        if (!StringUtils.isBlank(str2)) {
            List t = StringUtils.lines(str);
            int length = str.length();
            int size2 = t.size() - 1;
            ArrayList arrayList = new ArrayList();
            Iterator it = t.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                if (i >= 0) {
                    String str3 = (String) next;
                    if ((i == 0 || i == size2) && StringUtils.isBlank(str3)) {
                        str3 = null;
                    } else {
                        // Finds the first non-whitespace character, or -1 for a line that is all
                        // whitespace.
                        int length2 = str3.length();
                        int i3 = 0;
                        while (true) {
                            if (i3 >= length2) {
                                i3 = -1;
                                break;
                            } else if (!AbstractSqlWriter.isWhitespaceOrSpace(str3.charAt(i3))) {
                                break;
                            } else {
                                i3++;
                            }
                        }
                        // A line is cut just past the prefix only when its first non-whitespace
                        // character starts "|". For example, "   |foo" becomes "foo", while "foo|"
                        // or an all-whitespace line stays as it is.
                        if (!(i3 == -1 || !StringRegions.startsWith(i3, str3, str2, false))) {
                            str3 = str3.substring(str2.length() + i3);
                        }
                    }
                    if (str3 != null) {
                        arrayList.add(str3);
                    }
                    i = i2;
                } else {
                    CollectionFactory.throwIndexOverflow();
                    throw null;
                }
            }
            StringBuilder sb = new StringBuilder(length);
            CollectionUtils.joinTo(arrayList, sb);
            String sb2 = sb.toString();
            return sb2;
        }
        Logger2.failRequirement("marginPrefix must be non-blank string.");
        return null;
    }
}
