/*
 * Builds the look of a calendar cell from a style resource and applies it to a TextView. create
 * reads the following from the MaterialCalendarItem attributes: insets, text, fill and stroke
 * colors, stroke width, and a shape appearance with an overlay. It then hands them to the
 * constructor, which rejects negative insets. applyStyle turns the stored values into a shaped,
 * stroked background, adds a ripple on newer platforms, insets it by the stored margins and sets
 * the text color.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class CalendarItemStyle {
    @NonNull public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearanceModel;

    @NonNull
    public static CalendarItemStyle create(
            @NonNull Context context, @StyleRes int itemStyle) {

        // A style id of 0 names no resource, so it is rejected with IllegalArgumentException
        // before any attribute is read.
        Preconditions.checkArgument(itemStyle != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

        final TypedArray themedAttributes =
                context.obtainStyledAttributes(itemStyle, MaterialStyleable.MaterialCalendarItem);

        // An absent inset attribute defaults to 0 pixels, and offsets truncate rather than round.
        final int left =
                themedAttributes.getDimensionPixelOffset(MaterialStyleable.MaterialCalendarItem_android_insetLeft, 0);
        final int top =
                themedAttributes.getDimensionPixelOffset(MaterialStyleable.MaterialCalendarItem_android_insetTop, 0);
        final int right =
                themedAttributes.getDimensionPixelOffset(MaterialStyleable.MaterialCalendarItem_android_insetRight, 0);
        final int bottom =
                themedAttributes.getDimensionPixelOffset(MaterialStyleable.MaterialCalendarItem_android_insetBottom, 0);

        final Rect insets = new Rect(left, top, right, bottom);

        final ColorStateList itemFillColor = ThemeResources.getColorStateList(context, themedAttributes,
                        MaterialStyleable.MaterialCalendarItem_itemFillColor);

        final ColorStateList itemTextColor = ThemeResources.getColorStateList(context, themedAttributes,
                        MaterialStyleable.MaterialCalendarItem_itemTextColor);

        final ColorStateList itemStrokeColor = ThemeResources.getColorStateList(context, themedAttributes,
                        MaterialStyleable.MaterialCalendarItem_itemStrokeColor);

        // getDimensionPixelSize rounds, and it keeps a non-zero width at least one pixel wide,
        // unlike the inset offsets.
        final int itemStrokeWidth =
                themedAttributes.getDimensionPixelSize(MaterialStyleable.MaterialCalendarItem_itemStrokeWidth, 0);

        // Either id falls back to 0 when its attribute is absent.
        final int shapeAppearanceResId = themedAttributes.getResourceId(
                MaterialStyleable.MaterialCalendarItem_itemShapeAppearance, 0);
        final int shapeAppearanceOverlayResId =
                themedAttributes.getResourceId(
                        MaterialStyleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);

        final ShapeAppearanceModel itemShapeAppearanceModel =
                ShapeAppearanceModel.builder(
                        context, shapeAppearanceResId, shapeAppearanceOverlayResId)
                        .build();

        // Recycling must follow every read above, because a recycled TypedArray can no longer be
        // used.
        themedAttributes.recycle();

        return new CalendarItemStyle(
                itemFillColor,
                itemTextColor,
                itemStrokeColor,
                itemStrokeWidth,
                itemShapeAppearanceModel,
                insets);
    }

    public CalendarItemStyle(
            ColorStateList fillColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceModel itemShapeAppearanceModel,
            @NonNull Rect insets) {
        // Each inset must be zero or more, or IllegalArgumentException is thrown. The Rect is kept
        // by reference, so later changes to it show through getInsetTop and getInsetBottom.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);

        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearanceModel = itemShapeAppearanceModel;
    }

    public int getInsetBottom() {
        return insets.bottom;
    }

    public int getInsetTop() {
        return insets.top;
    }

    public void applyStyle(@NonNull TextView view) {
        // Both drawables share the shape model. The first paints fill and stroke, and the second
        // only serves as the ripple mask, which bounds the ripple to the cell shape.
        final MaterialShapeDrawable cellDrawable = new MaterialShapeDrawable();
        final MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable();

        cellDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        rippleDrawable.setShapeAppearanceModel(shapeAppearanceModel);

        cellDrawable.setFillColor(fillColor);
        cellDrawable.setStroke(strokeWidth, strokeColor);

        view.setTextColor(textColor);

        Drawable insetDrawable = cellDrawable;
        // Before Lollipop the cell drawable is used without a ripple. From Lollipop on, the ripple
        // color is the text color at alpha 30 of 255, so textColor must be non-null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            insetDrawable = new RippleDrawable(
                    textColor.withAlpha(30), cellDrawable, rippleDrawable);
        }

        // The inset wrapper shrinks the visible cell inside the view bounds by the stored margins.
        ViewCompat.setBackground(
                view, new InsetDrawable(insetDrawable, insets.left, insets.top, insets.right, insets.bottom));
    }
}
