package unnamed;

/**
 * Told by {@link ContentChangeObserver} that the content at a uri changed, with the widget it watches for.
 */
public interface ChangeListener {
    void onContentChanged(int widgetId, String uri);
}
