/*
 * Abstract base that declares Spannable without adding any members.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
