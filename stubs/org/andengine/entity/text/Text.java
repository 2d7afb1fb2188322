// Stand-in for the AndEngine class of this name: a text entity sized by measuring it with its font.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final Paint mPaint = new Paint();
    private CharSequence mText;

    public Text(float x, float y, Font font, CharSequence text, VertexBufferObjectManager vbom) {
        super(x, y);
        mPaint.setTypeface(font.getTypeface());
        mPaint.setTextSize(font.getSize());
        mPaint.setAntiAlias(font.isAntiAlias());
        setText(text);
    }

    public void setText(CharSequence text) {
        mText = text;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        mWidth = mPaint.measureText(text, 0, text.length());
        mHeight = metrics.descent - metrics.ascent;
    }
}
