/*
 * Subclasses supply onLinkClick. On each finger lift, onTouchEvent turns the touch point into a
 * character offset, looks up URL spans at that offset and reports the first one's URL. It then
 * always hands the event to the parent class, whose own handling stays unchanged.
 */
package com.teldania.nekso.views;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that reports the URL of a tapped link before the link opens as usual.
 */
public abstract class TextViewLinkHandler extends LinkMovementMethod {

    public abstract void onLinkClick(String url);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Moves view coordinates into layout coordinates by subtracting padding and adding
            // scroll; e.g. a tap at x=120 with 16 px left padding and no scroll lands at layout
            // x=104.
            final int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            final int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            final Layout layout = widget.getLayout();
            final int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            final URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            // An empty array means the tap hit plain text; when spans overlap, only the first is
            // reported.
            if (links.length > 0) {
                onLinkClick(links[0].getURL());
            }
        }
        // Reached for every action, including taps on links, so the parent's handling is never
        // skipped.
        return super.onTouchEvent(widget, buffer, event);
    }
}
