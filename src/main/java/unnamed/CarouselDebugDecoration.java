/*
 * Draws a debug line over a carousel RecyclerView for each entry in keylines. The colour and width
 * of that line are set in the loop. The layout manager's V0() picks the direction: a vertical line
 * at x=0 spanning q.e() to q.a(), or a horizontal line at y=0 spanning q.b() to q.c(). Every cast
 * assumes the RecyclerView uses a CarouselLayoutManager.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R$dimen;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends CanvasDecoration {
    public final Paint paint = new Paint();
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        // -65281 is opaque magenta, the same colour that the draw loop works out again.
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // The stroke width is read from the dimension resource on every draw, which overrides the
        // 5 set in the constructor.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R$dimen.m3_carousel_debug_keyline_width));
        for (KeylineEntry keyline : (List<KeylineEntry>) this.keylines) {
            keyline.getClass();
            ThreadLocal threadLocal = ColorMath.tempArray;
            // Blends blue (-16776961) and magenta with weights 0 and 1, so each channel takes
            // magenta's value: argb(255, 255, 0, 255).
            this.paint.setColor(Color.argb((int) ((Color.alpha(-16776961) * 0.0f) + (Color.alpha(-65281) * 1.0f)), (int) ((Color.red(-16776961) * 0.0f) + (Color.red(-65281) * 1.0f)), (int) ((Color.green(-16776961) * 0.0f) + (Color.green(-65281) * 1.0f)), (int) ((Color.blue(-16776961) * 0.0f) + (Color.blue(-65281) * 1.0f))));
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).V0()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.e(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.a(), this.paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).q.b(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.c(), 0.0f, this.paint);
            }
        }
    }
}
