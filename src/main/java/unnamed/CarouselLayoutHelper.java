/*
 * Gives a CarouselLayoutManager two sets of span, size, padding and boundary answers, chosen by
 * the mode byte: mode 0 and every other mode read different members or return zero.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutHelper extends CarouselHelperBase {
    public final CarouselLayoutManager layoutManager;
    public final byte mode;

    public CarouselLayoutHelper(CarouselLayoutManager layoutManager, byte mode) {
        // Mode 1 passes 0 to the base class, and every other mode passes 1.
        super(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getChildSpan() {
        switch (mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager lm = this.layoutManager;
                // Outside mode 0 the span is n only while W0() is true, and 0 otherwise.
                return lm.W0() ? lm.n : 0;
        }
    }

    @Override
    public final int getContainerSize() {
        switch (mode) {
            case 0:
                return this.layoutManager.o;
            default:
                CarouselLayoutManager lm = this.layoutManager;
                // Outside mode 0 the size is o minus J(); mode 0 returns o unchanged.
                return lm.o - lm.J();
        }
    }

    @Override
    public final int getStartPadding() {
        switch (mode) {
            case 0:
                return this.layoutManager.K();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndPadding() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.M();
        }
    }

    @Override
    public final int getEndBoundary() {
        switch (mode) {
            case 0:
                CarouselLayoutManager lm = this.layoutManager;
                // In mode 0 the boundary is n minus L(); other modes return n itself.
                return lm.n - lm.L();
            default:
                return this.layoutManager.n;
        }
    }
}
