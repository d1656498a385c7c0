// Stand-in for Agora's io.agora.lrcview.LrcView (lyrics view): loads an LRC file and shows the line sung at the time given.
package io.agora.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The line sung at the time last given ({@link #updateTime}) is drawn in the middle of the view (wrapped where it is wider) and
 * is its content description; before any lyrics it shows nothing.
 */
public class LrcView extends View {
    private static final Pattern LINE = Pattern.compile("\\[(\\d{2}):(\\d{2})\\.(\\d{2})](.*)");

    private OnActionListener actionListener;
    private boolean enableDrag = true;
    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private long totalDuration;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public LrcView(Context context) {
        super(context);
        init();
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void setTotalDuration(long duration) {
        totalDuration = duration;
    }

    /** Loads the LRC lyrics of [lrcFile]; the listener hears when they are loaded. */
    public void loadLrc(File lrcFile) {
        times.clear();
        lines.clear();
        try {
            for (String line : Files.readAllLines(lrcFile.toPath(), StandardCharsets.UTF_8)) {
                Matcher m = LINE.matcher(line.trim());
                if (!m.matches()) continue;
                times.add(Long.parseLong(m.group(1)) * 60_000 + Long.parseLong(m.group(2)) * 1000 + Long.parseLong(m.group(3)) * 10);
                lines.add(m.group(4));
            }
        } catch (IOException ignored) {
            // no lyrics: nothing shows
        }
        updateTime(0);
        if (actionListener != null) actionListener.onLoadLrcCompleted();
    }

    /** Shows the line sung at [time] (ms): the last line that started by then, the first before any. */
    public void updateTime(long time) {
        if (lines.isEmpty()) return;
        int current = 0;
        for (int i = 0; i < times.size(); i++) if (times.get(i) <= time) current = i;
        show(lines.get(current));
    }

    public void reset() {
        times.clear();
        lines.clear();
        totalDuration = 0;
        show("");
    }

    private void show(String line) {
        if (line.contentEquals(getContentDescription() == null ? "" : getContentDescription())) return;
        setContentDescription(line);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence line = getContentDescription();
        if (line == null) return;
        // A line wider than the view wraps, as the library's lines do.
        StaticLayout layout = StaticLayout.Builder.obtain(line, 0, line.length(), paint, getWidth()).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }

    public interface OnActionListener {
        default void onLoadLrcCompleted() {
        }
    }
}
