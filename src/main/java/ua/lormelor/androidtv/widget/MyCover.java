/*
 * A plain view painted solid black and drawn at 25% opacity, giving a translucent dark layer.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public final class MyCover extends View {
  public MyCover(Context contexts, AttributeSet attr) {
    super(contexts, attr);
    setBackgroundColor(Color.BLACK);
    setAlpha(0.25f);
  }
}
