package unnamed;

/**
 * The type a view names with {@link BindPresenter}.
 */
public interface Presenter {
}
