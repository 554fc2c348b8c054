package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;

import ua.lormelor.androidtv.R$id;
import ua.lormelor.androidtv.R$layout;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.MySwitch;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.SplashScreenNew;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetBannersDots;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetProfileButton;
import ua.lormelor.androidtv.widget.WidgetSquareButton;
import ua.lormelor.androidtv.widget.WidgetSupport;
import ua.lormelor.androidtv.widget.WidgetTriolanSupport;

/**
 * Builds the outline path of a shaped rectangle. The same fields also hold the
 * views of the layouts created by the constructors and inflate methods.
 */
public final class LayoutViews {
    /**
     * Each field's type depends on the constructor used: path scratch objects from the no-argument
     * one, views from the others. Every cast must match the constructor that built the instance.
     */
    public final Object cornerShapes;
    public final Object cornerTransforms;
    public final Object edgeTransforms;
    public final Object anchorPoint;
    public final Object overlappedEdges;
    public final Object boundsPath;
    public final Object edgeShape;
    public final Object scratchPoint;
    public final Object nextPoint;
    public final Object edgePath;
    public final Object cornerPath;

    /**
     * Allocates the scratch objects for buildShapePath: four corner segments, each with its own
     * corner matrix and edge matrix. All of them are overwritten on every call.
     */
    public LayoutViews() {
        this.cornerShapes = new ShapeSegment[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.anchorPoint = new PointF();
        this.overlappedEdges = new Path();
        this.boundsPath = new Path();
        this.edgeShape = new ShapeSegment();
        this.scratchPoint = new float[2];
        this.nextPoint = new float[2];
        this.edgePath = new Path();
        this.cornerPath = new Path();
        for (int i = 0; i < 4; i++) {
            ((ShapeSegment[]) cornerShapes)[i] = new ShapeSegment();
            ((Matrix[]) cornerTransforms)[i] = new Matrix();
            ((Matrix[]) edgeTransforms)[i] = new Matrix();
        }
    }

    /**
     * All callers on the main thread share one instance, so buildShapePath calls there must not
     * overlap. Other threads get a new instance each time, because every call overwrites the
     * scratch paths, matrices and arrays.
     */
    public static LayoutViews obtain() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return LayoutViewsHolder.shared;
        } else {
            return new LayoutViews();
        }
    }

    /**
     * Inflates the subscription payment screen with no parent, so the layout parameters of the XML
     * root are not applied. Logs and returns null when any required child is missing.
     */
    public static LayoutViews inflateSubscriptionsPay(LayoutInflater inflater) {
        View root = inflater.inflate(R$layout.fragment_profile_subscriptions_pay, null, false);
        // id always holds the last id looked up, so the error below names the first missing view.
        int id = R$id.arrow_back;
        WidgetBack back = (WidgetBack) ViewLookup.findChild(root, id);
        if (back != null) {
            id = R$id.bonuses_count;
            TextView bonusesCount = (TextView) ViewLookup.findChild(root, id);
            if (bonusesCount != null) {
                id = R$id.bonuses_title;
                TextView bonusesTitle = (TextView) ViewLookup.findChild(root, id);
                if (bonusesTitle != null) {
                    id = R$id.diamont_image;
                    ImageView diamondImage = (ImageView) ViewLookup.findChild(root, id);
                    if (diamondImage != null) {
                        id = R$id.free_change;
                        TextView freeChange = (TextView) ViewLookup.findChild(root, id);
                        if (freeChange != null) {
                            id = R$id.grid;
                            MyVerticalbGridView grid = (MyVerticalbGridView) ViewLookup.findChild(root, id);
                            if (grid != null) {
                                id = R$id.loading;
                                WidgetLoading loading = (WidgetLoading) ViewLookup.findChild(root, id);
                                if (loading != null) {
                                    id = R$id.price_hint;
                                    TextView priceHint = (TextView) ViewLookup.findChild(root, id);
                                    if (priceHint != null) {
                                        id = R$id.support;
                                        // The support view is only checked for presence and is not
                                        // kept.
                                        if ((WidgetSupport) ViewLookup.findChild(root, id) != null) {
                                            id = R$id.tabs;
                                            HorizontalGridView tabs = (HorizontalGridView) ViewLookup.findChild(root, id);
                                            if (tabs != null) {
                                                id = R$id.title;
                                                TextView title = (TextView) ViewLookup.findChild(root, id);
                                                if (title != null) {
                                                    return new LayoutViews((ConstraintLayout) root, back, bonusesCount,
                                                            bonusesTitle, diamondImage, freeChange, grid, loading,
                                                            priceHint, tabs, title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates the promotion detail screen with no parent. Logs and returns null when any required
     * child is missing, naming the first missing id.
     */
    public static LayoutViews inflatePromotionDetail(LayoutInflater inflater) {
        View root = inflater.inflate(R$layout.fragment_promotions_action_detail, null, false);
        int id = R$id.bonus_price_bottom_text;
        TextView bonusPriceBottomText = (TextView) ViewLookup.findChild(root, id);
        if (bonusPriceBottomText != null) {
            id = R$id.button;
            WidgetDialogButton button = (WidgetDialogButton) ViewLookup.findChild(root, id);
            if (button != null) {
                id = R$id.button_back;
                WidgetBack back = (WidgetBack) ViewLookup.findChild(root, id);
                if (back != null) {
                    id = R$id.button_info;
                    WidgetSquareButton infoButton = (WidgetSquareButton) ViewLookup.findChild(root, id);
                    if (infoButton != null) {
                        id = R$id.description;
                        TextView description = (TextView) ViewLookup.findChild(root, id);
                        if (description != null) {
                            id = R$id.error;
                            TextView error = (TextView) ViewLookup.findChild(root, id);
                            if (error != null) {
                                id = R$id.group_ui;
                                Group groupUi = (Group) ViewLookup.findChild(root, id);
                                if (groupUi != null) {
                                    id = R$id.image;
                                    ImageView image = (ImageView) ViewLookup.findChild(root, id);
                                    if (image != null) {
                                        id = R$id.loading;
                                        WidgetLoading loading = (WidgetLoading) ViewLookup.findChild(root, id);
                                        if (loading != null) {
                                            id = R$id.support;
                                            // The support view is only checked for presence and is
                                            // not kept.
                                            if ((WidgetSupport) ViewLookup.findChild(root, id) != null) {
                                                id = R$id.title;
                                                TextView title = (TextView) ViewLookup.findChild(root, id);
                                                if (title != null) {
                                                    return new LayoutViews((ConstraintLayout) root,
                                                            bonusPriceBottomText, button, back, infoButton,
                                                            description, error, groupUi, image, loading, title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Replaces the content of path with the outline of shapeModel fitted to bounds. Corner i is 0
     * top-right, 1 bottom-right, 2 bottom-left, 3 top-left. Edge i joins corner i to corner (i +
     * 1) % 4, giving the right, bottom, left and top edges. When cornerSizes is given, it
     * overrides the model's corner sizes in the same order and must have at least four entries.
     * When pathListener is given, it receives the shadow operations of every corner and edge.
     */
    public void buildShapePath(ShapeModel shapeModel, float[] cornerSizes,
                                      float interpolation, RectF bounds, PathListener pathListener, Path path) {
        Matrix[] edgeMatrices = (Matrix[]) edgeTransforms;
        float[] point = (float[]) scratchPoint;
        ShapeSegment[] corners = (ShapeSegment[]) cornerShapes;
        Matrix[] cornerMatrices = (Matrix[]) cornerTransforms;
        // Clear what the previous call left behind, since these paths are reused.
        path.rewind();
        ((Path) overlappedEdges).rewind();
        ((Path) boundsPath).rewind();
        ((Path) boundsPath).addRect(bounds, Path.Direction.CW);
        int i = 0;
        // Place every corner before any edge is drawn, since each edge joins two corners.
        for (i = 0; i < 4; i++) {
            PointF anchor = (PointF) anchorPoint;
            RectMeasurer size = null;
            if (cornerSizes == null) {
                switch (i) {
                    case 1: {
                        size = shapeModel.bottomRightCornerSize;
                    }
                    break;
                    case 2: {
                        size = shapeModel.bottomLeftCornerSize;
                    }
                    break;
                    case 3: {
                        size = shapeModel.topLeftCornerSize;
                    }
                    break;
                    default:
                        size = shapeModel.topRightCornerSize;
                }
            } else {
                // A size taken from the array ignores bounds.
                size = new FixedSize(cornerSizes[i]);
            }
            DensityUtil corner = null;
            switch (i) {
                case 1: {
                    corner = shapeModel.bottomRightCorner;
                }
                break;
                case 2: {
                    corner = shapeModel.bottomLeftCorner;
                }
                break;
                case 3: {
                    corner = shapeModel.topLeftCorner;
                }
                break;
                default:
                    corner = shapeModel.topRightCorner;
            }
            corner.buildCorner(corners[i], interpolation,
                    size.measure(bounds));
            int idx = i + 1;
            // Turns the corner's local frame to follow the outline: i = 0 gives 90 degrees, 1
            // gives 180, 2 gives 270 and 3 gives 0.
            float angle = (float) (90 * (idx % 4));
            cornerMatrices[i].reset();
            switch (i) {
                case 1: {
                    anchor.set(bounds.right, bounds.bottom);
                }
                break;
                case 2: {
                    anchor.set(bounds.left, bounds.bottom);
                }
                break;
                case 3: {
                    anchor.set(bounds.left, bounds.top);
                }
                break;
                default:
                    anchor.set(bounds.right, bounds.top);
            }
            // Translate to the corner of bounds, then rotate about it. preRotate makes the
            // rotation apply before the translation.
            cornerMatrices[i].setTranslate(anchor.x, anchor.y);
            cornerMatrices[i].preRotate(angle);
            ShapeSegment cornerShape = corners[i];
            // The edge frame of edge i starts where corner i's segment ends, mapped into outline
            // coordinates.
            point[0] = cornerShape.endX;
            point[1] = cornerShape.endY;
            cornerMatrices[i].mapPoints(point);
            edgeMatrices[i].reset();
            edgeMatrices[i].setTranslate(point[0], point[1]);
            edgeMatrices[i].preRotate(angle);
        }
        for (i = 0; i < 4; i++) {
            // Start of corner i in outline coordinates. The first corner opens the path, and each
            // later one is joined to the previous edge by a line.
            point[0] = 0;
            point[1] = corners[i].startY;
            cornerMatrices[i].mapPoints(point);
            if (i == 0) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
            corners[i].applyTo(cornerMatrices[i], path);
            if (pathListener != null) {
                ShapeSegment cornerShape = corners[i];
                Matrix matrix = cornerMatrices[i];
                ShadowState state = pathListener.state;
                // Flags 0 to 3 belong to the corners and 4 to 7 to the edges.
                state.shadowFlags.set(i, false);
                ShadowOperation[] cornerShadows = state.cornerShadows;
                cornerShape.closeShadowAt(cornerShape.endShadowAngle);
                // Copy the matrix and the op list, because the matrices and segments are reused
                // for the next corner and the next call.
                Matrix matrix2 = new Matrix(matrix);
                ArrayList array = new ArrayList(cornerShape.shadowOps);
                cornerShadows[i] = new TransformedShadowOperation(array, matrix2);
            }
            Path edgeOutline = (Path) edgePath;
            ShapeSegment edge = (ShapeSegment) edgeShape;
            int i2 = (i + 1) % 4;
            point[0] = corners[i].endX;
            point[1] = corners[i].endY;
            cornerMatrices[i].mapPoints(point);
            float[] other = (float[]) nextPoint;
            other[0] = 0;
            other[1] = corners[i2].startY;
            cornerMatrices[i2].mapPoints(other);
            // The edge spans the gap from this corner's end to the next corner's start, shortened
            // by 0.001 and never below zero. A gap of 100 gives 99.999, and a gap of 0.0005 gives
            // 0.
            float distance = (float) Math.hypot(point[0] - other[0], point[1] - other[1]);
            float epsilon = 0.001f;
            float edgeLength = Math.max(distance - epsilon, 0);
            point[0] = corners[i].endX;
            point[1] = corners[i].endY;
            cornerMatrices[i].mapPoints(point);
            // The offset from the centre is computed but not used.
            if (i == 1 || i == 3) {
                float horizontalOffset = Math.abs(bounds.centerX() - point[0]);
            } else {
                float verticalOffset = Math.abs(bounds.centerY() - point[1]);
            }
            // The shared edge segment is rebuilt from scratch for every edge.
            edge.reset(0, 270, 0);
            Object edgeTreatment = null;
            switch (i) {
                case 1: {
                    edgeTreatment = shapeModel.bottomEdge;
                }
                break;
                case 2: {
                    edgeTreatment = shapeModel.leftEdge;
                }
                break;
                case 3: {
                    edgeTreatment = shapeModel.topEdge;
                }
                break;
                default:
                    edgeTreatment = shapeModel.rightEdge;
            }
            // The edge treatment adds nothing to the path; it only has to be set.
            edgeTreatment.getClass();
            edge.lineTo(edgeLength, 0);
            edgeOutline.reset();
            edge.applyTo(edgeMatrices[i], edgeOutline);
            // An edge that crosses either neighbouring corner goes into overlappedEdges, which is
            // merged into the outline after the loop. Any other edge is appended to the outline
            // directly. Each edgeOverlaps call replaces edgeOutline with its intersection.
            if (edgeOverlaps(edgeOutline, i) || edgeOverlaps(edgeOutline, i2)) {
                edgeOutline.op(edgeOutline, (Path) boundsPath, Path.Op.DIFFERENCE);
                point[0] = 0;
                point[1] = edge.startY;
                edgeMatrices[i].mapPoints(point);
                ((Path) overlappedEdges).moveTo(point[0], point[1]);
                edge.applyTo(edgeMatrices[i], (Path) overlappedEdges);
            } else {
                edge.applyTo(edgeMatrices[i], path);
            }
            if (pathListener != null) {
                Matrix matrix3 = edgeMatrices[i];
                ShadowState state = pathListener.state;
                // Edge shadows use flags 4 to 7, after the four corner flags.
                state.shadowFlags.set(i + 4, false);
                ShadowOperation[] edgeShadows = state.edgeShadows;
                edge.closeShadowAt(edge.endShadowAngle);
                Matrix matrix4 = new Matrix(matrix3);
                ArrayList array2 = new ArrayList(edge.shadowOps);
                edgeShadows[i] = new TransformedShadowOperation(array2, matrix4);
            }
        }
        // Both paths are closed before the union, so the overlapped edges join as a closed region.
        path.close();
        ((Path) overlappedEdges).close();
        // With no overlapping edge, the outline stays as built.
        if (!((Path) overlappedEdges).isEmpty()) {
            path.op((Path) overlappedEdges, Path.Op.UNION);
        }
    }

    /**
     * Draws corner index into cornerPath, then replaces edgeTreatment with its intersection with
     * that corner. Returns true exactly when the bounds of that intersection are not empty.
     * Earlier content of cornerPath is discarded.
     */
    public boolean edgeOverlaps(Path edgeTreatment, int index) {
        ((Path) cornerPath).reset();
        ((ShapeSegment[]) cornerShapes)[index].applyTo(((Matrix[]) cornerTransforms)[index],
                (Path) cornerPath);
        RectF rect = new RectF();
        edgeTreatment.computeBounds(rect, true);
        ((Path) cornerPath).computeBounds(rect, true);
        edgeTreatment.op((Path) cornerPath, Path.Op.INTERSECT);
        edgeTreatment.computeBounds(rect, true);
        return !rect.isEmpty() || rect.width() > 1 && rect.height() > 1;
    }

    /**
     * Holds the views of a browse screen. The root is not stored, and each view sits in a field
     * named after its path-building role.
     */
    public LayoutViews(BrowseConstraingLayout root, ImageView firstImage, ImageView secondImage, View firstView,
            View secondView, BrowseConstraingLayout contentLayout, WidgetContentInfo contentInfo,
            WidgetBannersDots bannersDots, View thirdView, MainVerticalGrid grid, TextView firstText,
            TextView secondText) {
        this.cornerShapes = firstImage;
        this.cornerTransforms = secondImage;
        this.edgeTransforms = firstView;
        this.anchorPoint = secondView;
        this.boundsPath = contentLayout;
        this.edgeShape = contentInfo;
        this.scratchPoint = bannersDots;
        this.overlappedEdges = thirdView;
        this.nextPoint = grid;
        this.edgePath = firstText;
        this.cornerPath = secondText;
    }

    public LayoutViews(ConstraintLayout root, WidgetBack back, TextView bonusesCount, TextView bonusesTitle,
            ImageView diamondImage, TextView freeChange, MyVerticalbGridView grid, WidgetLoading loading,
            TextView priceHint, HorizontalGridView tabs, TextView title) {
        // The root is kept in cornerTransforms.
        this.cornerTransforms = root;
        this.edgeTransforms = back;
        this.edgePath = bonusesCount;
        this.cornerPath = bonusesTitle;
        this.cornerShapes = diamondImage;
        this.anchorPoint = freeChange;
        this.overlappedEdges = grid;
        this.boundsPath = loading;
        this.edgeShape = priceHint;
        this.scratchPoint = tabs;
        this.nextPoint = title;
    }

    public LayoutViews(ConstraintLayout root, TextView bonusPriceBottomText, WidgetDialogButton button,
            WidgetBack back, WidgetSquareButton infoButton, TextView description, TextView error, Group groupUi,
            ImageView image, WidgetLoading loading, TextView title) {
        // The root is kept in cornerTransforms.
        this.cornerTransforms = root;
        this.edgePath = bonusPriceBottomText;
        this.edgeTransforms = button;
        this.anchorPoint = back;
        this.overlappedEdges = infoButton;
        this.cornerPath = description;
        this.boundsPath = error;
        this.edgeShape = groupUi;
        this.cornerShapes = image;
        this.scratchPoint = loading;
        this.nextPoint = title;
    }

    public LayoutViews(BrowseConstraingLayout root, WidgetProfileButton profileButton,
            BrowseConstraingLayout contentLayout, RadioGroup radioGroup, MySwitch toggle, TextView firstText,
            TextView secondText, EditText input, View view, TextView thirdText, RadioButton firstOption,
            RadioButton secondOption) {
        // The root is not stored.
        this.cornerShapes = profileButton;
        this.boundsPath = contentLayout;
        this.cornerTransforms = radioGroup;
        this.anchorPoint = toggle;
        this.edgePath = firstText;
        this.cornerPath = secondText;
        this.overlappedEdges = input;
        this.edgeTransforms = view;
        this.edgeShape = thirdText;
        this.scratchPoint = firstOption;
        this.nextPoint = secondOption;
    }

    public LayoutViews(SplashScreenNew root, FrameLayout frame, LinearLayout firstRow, ProgressBar firstProgress,
            ImageView firstImage, ImageView secondImage, TextView message, ProgressBar secondProgress,
            WidgetDialogButton button, ImageView thirdImage, LinearLayout secondRow, WidgetTriolanSupport support) {
        // The root is not stored.
        this.edgeTransforms = frame;
        this.anchorPoint = firstRow;
        this.overlappedEdges = firstProgress;
        this.cornerShapes = firstImage;
        this.cornerTransforms = secondImage;
        this.edgePath = message;
        this.boundsPath = secondProgress;
        this.edgeShape = button;
        this.scratchPoint = thirdImage;
        this.nextPoint = secondRow;
        this.cornerPath = support;
    }

    public LayoutViews(ConstraintLayout root, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
            TextView ninthText, TextView tenthText, TextView eleventhText) {
        // The root is not stored. The eleven text views go into the fields in argument order.
        this.edgePath = firstText;
        this.cornerPath = secondText;
        this.cornerShapes = thirdText;
        this.cornerTransforms = fourthText;
        this.edgeTransforms = fifthText;
        this.anchorPoint = sixthText;
        this.overlappedEdges = seventhText;
        this.boundsPath = eighthText;
        this.edgeShape = ninthText;
        this.scratchPoint = tenthText;
        this.nextPoint = eleventhText;
    }
}
