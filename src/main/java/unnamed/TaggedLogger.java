/*
 * Wraps one string, tag, whose role depends on the method or kind used. It serves as the message
 * prefix for PlayCore logging, the separator when joining items, a delimiter matched in emoji
 * text, the message of a thrown JsonIOException, or toString output. fromCodecConfig builds a
 * codec string from configuration bytes and returns it wrapped with kind 4.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.Collection;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public class TaggedLogger implements ObjectFactory, EmojiMatchCallback, SplitStrategy {
   public final byte kind;
   public String tag;

   public TaggedLogger(String tag, byte kind) {
      this.kind = kind;
      switch (kind) {
      case 11:
         // prefix the tag with the process identity
         this.tag = ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] ").concat(tag);
         return;
      default:
         // Other kinds reject a null tag. The three-argument constructor skips that check, and the
         // byte-only constructor leaves tag null.
         Objects.requireNonNull(tag);
         this.tag = tag;
         return;
      }
   }

   public TaggedLogger(String tag, byte kind, boolean unused) {
      this.kind = kind;
      this.tag = tag;
   }

   public TaggedLogger(byte kind) {
      this.kind = kind;
   }

   public static TaggedLogger fromCodecConfig(ParsableBytes config) {
      config.skipBytes(2);
      int profileByte = config.readUnsignedByte();
      int profile = profileByte >> 1;
      // Two leading bytes are skipped, and the profile is the top seven bits of the next byte. The
      // level takes five bits of the following byte plus that byte's low bit as bit 5, so bytes
      // 0x0A and 0x30 give profile 5 and level 6.
      int level = config.readUnsignedByte() >> 3 & 31 | (profileByte & 1) << 5;
      String prefix;
      // Profiles 4, 5, 7 and 8 map to dvhe, 9 to dvav and 10 to dav1; any other profile returns
      // null.
      if (profile != 4 && profile != 5 && profile != 7 && profile != 8) {
         if (profile == 9) {
            prefix = "dvav";
         } else {
            if (profile != 10) {
               return null;
            }

            prefix = "dav1";
         }
      } else {
         prefix = "dvhe";
      }

      // A profile below 10 gets a leading zero, so profile 5 yields "dvhe.05" before the level and
      // its own separator are added.
      String codecs = StringBuilderUtils.appendAndBuild(level, level < 10 ? ".0" : ".", (new StringBuilder(prefix)).append(profile < 10 ? ".0" : ".").append(profile));
      return new TaggedLogger(codecs, (byte) 4, false);
   }

   public static CharSequence toCharSequence(Object object) {
      Objects.requireNonNull(object);
      return object instanceof CharSequence ? (CharSequence)object : object.toString();
   }

   public static String formatMessage(String prefix, String messageFormat, Object... args) {
      String message = messageFormat;
      // Formatting is attempted only when there are arguments, so a message with a stray % and no
      // args passes through unchanged. A bad format logs the error and appends the args as "[a,
      // b]".
      if (args.length > 0) {
         try {
            message = String.format(Locale.US, messageFormat, args);
         } catch (IllegalFormatException e) {
            Log.e("PlayCore", "Unable to format ".concat(messageFormat), e);
            message = StringConcat.concat4(messageFormat, " [", TextUtils.join(", ", args), "]");
         }
      }

      return StringConcat.concat3(prefix, " : ", message);
   }

   /**
    * The tag goes between items, never before the first or after the last: tag ", " on a, b, c
    * gives "a, b, c".
    */
   public void appendJoined(StringBuilder builder, Iterator iterator) {
      try {
         if (iterator.hasNext()) {
            ((Appendable) builder).append(toCharSequence(iterator.next()));
            while (iterator.hasNext()) {
               ((Appendable) builder).append((CharSequence) this.tag);
               ((Appendable) builder).append(toCharSequence(iterator.next()));
            }
         }
      } catch (IOException e) {
         Logger2.handleIoException(e);
      }
   }

   @Override public Object fail() {
      throw new JsonIOException(this.tag);
   }

   @Override public boolean matchDelimiter(CharSequence sequence, int start, int end, EmojiGlyph glyph) {
      if (TextUtils.equals(sequence.subSequence(start, end), this.tag)) {
         // A match keeps the low two flag bits, sets the bit with value 4 (flags 9 become 5) and
         // returns false. A mismatch returns true and leaves the flags untouched.
         glyph.flags = glyph.flags & 3 | 4;
         return false;
      } else {
         return true;
      }
   }

   public String joinToString(Collection collection) {
      Iterator iterator = collection.iterator();
      StringBuilder builder = new StringBuilder();
      appendJoined(builder, iterator);
      return builder.toString();
   }

   public void logInfo(String message, Object... args) {
      // Logs only when the PlayCore tag is loggable at INFO.
      if (Log.isLoggable("PlayCore", 4)) {
         Log.i("PlayCore", formatMessage(this.tag, message, args));
      }
   }

   @Override public Object getResult() {
      return this;
   }

   @Override public Iterator splitIterator(TextSplitter splitter, CharSequence sequence) {
      return new SplitIterator(this, splitter, sequence, (byte)1);
   }

   @Override public String toString() {
      // Kind 1 prints the bare tag, kind 10 wraps it as "<tag>", and other kinds use
      // Object.toString.
      switch(this.kind) {
      case 1:
         return this.tag;
      case 10:
         StringBuilder builder = new StringBuilder();
         builder.append('<');
         builder.append(this.tag);
         builder.append('>');
         return builder.toString();
      default:
         return super.toString();
      }
   }

}
