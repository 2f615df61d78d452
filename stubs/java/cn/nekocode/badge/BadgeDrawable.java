// Stand-in for cn.nekocode.badge.BadgeDrawable (library not served by any registry): a rounded badge
// of one colour showing a number, usable in text through toSpannable().
package cn.nekocode.badge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class BadgeDrawable extends Drawable {

    public static final int TYPE_NUMBER = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int type;
    private final int badgeColor;
    private final int number;

    private BadgeDrawable(Builder b) {
        type = b.type;
        badgeColor = b.badgeColor;
        number = b.number;
        // Text size 36 and badge height 48 are fixed in this stub, while the library's Builder
        // also takes a text size and a corner radius.
        paint.setTextSize(36);
        int w = (int) Math.max(48, paint.measureText(getText()) + 24);
        setBounds(0, 0, w, 48);
    }

    private String getText() {
        return String.valueOf(number);
    }

    // the badge drawn over its own text, so the text still reads as the number
    public SpannableString toSpannable() {
        SpannableString s = new SpannableString(getText());
        s.setSpan(new ImageSpan(this), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        paint.setColor(badgeColor);
        canvas.drawRoundRect(new RectF(r), r.height() / 2f, r.height() / 2f, paint);
        // Only TYPE_NUMBER gets text in this stub, so any other type draws a bare rounded box; the
        // library also draws text for its other badge types.
        if (type == TYPE_NUMBER) {
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getText(), r.exactCenterX(), r.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int type = TYPE_NUMBER;
        private int badgeColor = 0xFFCC3333;
        private int number;

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder badgeColor(int color) {
            this.badgeColor = color;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(this);
        }
    }
}
