/*
 * Reads and writes records of six pipe-separated fields, optionally followed by a colon and a free
 * payload. toString joins the same six fields in parse order and leaves the payload out.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class ParsedRecord {
    public int index;
    public int kind;
    public String logo;
    public String payload;
    public String title;
    public long timestamp;
    public String imageUrl;

    @Override
    public final String toString() {
        return TextUtils.join("|", new Object[]{Integer.valueOf(this.kind), Integer.valueOf(this.index), this.title, this.imageUrl, this.logo, Long.valueOf(this.timestamp)});
    }

    public static ParsedRecord parse(String str) {
        String str2;
        // Splits at the first colon (char 58): "1|2|T|img|logo|99:rest" gives kind 1, index 2,
        // timestamp 99 and payload "rest".
        int indexOf = str.indexOf(58);
        String str3 = "";
        if (-1 != indexOf) {
            str2 = str.substring(0, indexOf);
            if (indexOf < str.length()) {
                str3 = str.substring(indexOf + 1);
            }
        } else {
            str2 = str;
        }
        String[] split = TextUtils.split(str2, Pattern.quote("|"));
        // Fewer than six fields returns null and extra fields are ignored; a non-numeric kind,
        // index or timestamp throws NumberFormatException.
        if (split.length < 6) {
            Logger2.warn("Wrong number of fields.");
            return null;
        }
        ParsedRecord parsedRecord = new ParsedRecord();
        parsedRecord.payload = str3;
        parsedRecord.kind = Integer.parseInt(split[0]);
        parsedRecord.index = Integer.parseInt(split[1]);
        parsedRecord.title = split[2];
        parsedRecord.imageUrl = split[3];
        parsedRecord.logo = split[4];
        parsedRecord.timestamp = Long.parseLong(split[5]);
        return parsedRecord;
    }
}
