package unnamed;

/**
 * The holder a {@link ResultCallback} receives with the response bodies.
 */
public class ResultHolder {
}
