/*
 * First-in, first-out queue that refuses items already present, found by an equals scan. dequeue
 * returns null when the queue is empty.
 */
package unnamed;

import java.util.LinkedList;

public class UniqueQueue<T> {
    private final LinkedList<T> items = new LinkedList<>();

    private boolean containsItem(T item) {
        return items.contains(item);
    }

    public boolean offerUnique(T item) {
        if (containsItem(item)) {
            return false;
        }
        return items.add(item);
    }

    public T dequeue() {
        return items.poll();
    }

    public void clear() {
        items.clear();
    }

}
