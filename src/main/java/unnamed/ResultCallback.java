/*
 * Callback that receives a result holder together with its response body strings.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ResultCallback {
    void onResult(@NonNull ResultHolder resultHolder, @NonNull List<String> responseBodyList);
}
