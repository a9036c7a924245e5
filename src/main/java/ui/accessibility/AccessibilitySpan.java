/*
 * A clickable text span. On a click it hands its action code, plus a bundle carrying its span id,
 * to the handler given at construction.
 */
package ui.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilitySpan extends ClickableSpan {

    private final int actionCode;
    private final SpanActionHandler handler;
    private final int spanId;

    public AccessibilitySpan(int spanId, SpanActionHandler spanActionHandler, int actionCode) {
        this.spanId = spanId;
        this.handler = spanActionHandler;
        this.actionCode = actionCode;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Each click builds a fresh Bundle that holds only this span's id, under a fixed key.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.handler.performAction(this.actionCode, bundle);
    }
}
