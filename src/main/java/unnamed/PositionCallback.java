/*
 * Callbacks for an item moved between two positions, or one item selected.
 */
package unnamed;

public interface PositionCallback {
    void onMoved(int originPosition, int targetPosition);
    void onSelected(int position);
}
