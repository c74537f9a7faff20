package androidx.databinding;

/**
 * The data-binding component interface, as the data-binding compiler writes it: the app declares
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
