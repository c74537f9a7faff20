/*
 * Passes each content-change notification on to the listener, together with the widget id and uri
 * string it was built with.
 */
package unnamed;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {

    private ChangeListener changeListener;
    private int widgetId;
    private String uri;

    ContentChangeObserver(ChangeListener changeListener, int widgetId, String uri) {
        // A null handler means onChange runs on whichever thread delivers the notification.
        super(null);
        this.changeListener = changeListener;
        this.widgetId = widgetId;
        this.uri = uri;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (changeListener != null) {
            changeListener.onContentChanged(widgetId, uri);
        }
    }
}
